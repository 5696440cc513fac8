package com.caltetor.fibreone.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for include_osp_field_type_number, a layout only the mapper names.
 */
public abstract class IncludeOspFieldTypeNumberBinding extends ViewDataBinding {
  protected IncludeOspFieldTypeNumberBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
