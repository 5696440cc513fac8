package com.caltetor.fibreone.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for include_osp_field_type_textarea, a layout only the mapper names.
 */
public abstract class IncludeOspFieldTypeTextareaBinding extends ViewDataBinding {
  protected IncludeOspFieldTypeTextareaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
