/*
 * Declares the data binding for one picked-option filter row. It holds a JsonObject item that the
 * generated subclass reads on rebind, and static factories that either inflate the
 * item_lookup_table_filter_field_select layout or wrap a view already inflated from it; setItem is
 * left to the subclass, which marks the item dirty.
 */
package com.ralrimex.form.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.gson.JsonObject;
import com.ralrimex.form.R;

/**
 * Base binding for item_lookup_table_filter_field_select, a picked filter of one column.
 */
public abstract class ItemLookupTableFilterFieldSelectBinding extends ViewDataBinding {
  @Bindable
  protected JsonObject mItem;

  protected ItemLookupTableFilterFieldSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable JsonObject item);

  @Nullable
  public JsonObject getItem() {
    // Returns whatever setItem last stored, null until the first call.
    return mItem;
  }

  @NonNull
  public static ItemLookupTableFilterFieldSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params and the caller adds the returned root
    // view itself; the default DataBindingComponent is used.
    return ViewDataBinding.<ItemLookupTableFilterFieldSelectBinding>inflateInternal(inflater, R.layout.item_lookup_table_filter_field_select, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLookupTableFilterFieldSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root view comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLookupTableFilterFieldSelectBinding bind(@NonNull View view) {
    return (ItemLookupTableFilterFieldSelectBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_lookup_table_filter_field_select);
  }
}
