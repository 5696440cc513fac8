/*
 * Declares the data binding for one typed filter row. It holds a JsonObject item read by the
 * generated subclass, exposes the AppCompatEditText as textField so callers can read or watch what
 * is typed, and offers static factories that inflate the item_lookup_table_filter_field_text
 * layout or wrap a view already inflated from it.
 */
package com.ralrimex.form.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.gson.JsonObject;
import com.ralrimex.form.R;

/**
 * Base binding for item_lookup_table_filter_field_text, a typed filter of one column.
 */
public abstract class ItemLookupTableFilterFieldTextBinding extends ViewDataBinding {
  /**
   * Final and filled by the subclass from its view array at index 2; it is the only view of the
   * layout made public.
   */
  @NonNull
  public final AppCompatEditText textField;

  @Bindable
  protected JsonObject mItem;

  protected ItemLookupTableFilterFieldTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText textField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textField = textField;
  }

  public abstract void setItem(@Nullable JsonObject item);

  @Nullable
  public JsonObject getItem() {
    // Whatever setItem last stored, null until then.
    return mItem;
  }

  @NonNull
  public static ItemLookupTableFilterFieldTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false leaves adding the root view to the caller; root only supplies layout
    // params.
    return ViewDataBinding.<ItemLookupTableFilterFieldTextBinding>inflateInternal(inflater, R.layout.item_lookup_table_filter_field_text, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLookupTableFilterFieldTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root view, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLookupTableFilterFieldTextBinding bind(@NonNull View view) {
    return (ItemLookupTableFilterFieldTextBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_lookup_table_filter_field_text);
  }
}
