package com.ralrimex.form.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_select_list, a layout no screen of this build shows.
 */
public abstract class ItemSelectListBinding extends ViewDataBinding {
  protected ItemSelectListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
