package com.ralrimex.form.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_form_field_image_list, a layout no screen of this build shows.
 */
public abstract class ItemFormFieldImageListBinding extends ViewDataBinding {
  protected ItemFormFieldImageListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
