package com.caltetor.fibreone.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for dialog_select_value, a layout only the mapper names.
 */
public abstract class DialogSelectValueBinding extends ViewDataBinding {
  protected DialogSelectValueBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
