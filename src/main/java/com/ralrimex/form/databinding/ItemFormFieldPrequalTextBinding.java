/*
 * Base binding for the prequal text row. It holds the single formDetail variable in a @Bindable
 * field that the subclass setter writes and getFormDetail returns. It exposes no views: the row's
 * views are reached only through the subclass's private fields. The inflate and bind methods
 * resolve to item_form_field_prequal_text.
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

import com.caltetor.data.local.entity.projectone.FormDetail;
import com.ralrimex.form.R;

/**
 * Base binding for item_form_field_prequal_text, a row of the form field list; the variable is the
 * field shown.
 */
public abstract class ItemFormFieldPrequalTextBinding extends ViewDataBinding {
  @Bindable
  protected FormDetail mFormDetail;

  /**
   * Takes no view arguments, since no view of this layout is made public.
   */
  protected ItemFormFieldPrequalTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFormDetail(@Nullable FormDetail formDetail);

  @Nullable
  public FormDetail getFormDetail() {
    return mFormDetail;
  }

  @NonNull
  public static ItemFormFieldPrequalTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemFormFieldPrequalTextBinding>inflateInternal(inflater, R.layout.item_form_field_prequal_text, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFormFieldPrequalTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attachToRoot false: the caller adds the returned root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormFieldPrequalTextBinding bind(@NonNull View view) {
    // Expects the root view of an item_form_field_prequal_text layout; the cast depends on it.
    return (ItemFormFieldPrequalTextBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_form_field_prequal_text);
  }
}
