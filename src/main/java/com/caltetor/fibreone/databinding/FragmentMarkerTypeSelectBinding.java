package com.caltetor.fibreone.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for fragment_marker_type_select, a layout only the mapper names.
 */
public abstract class FragmentMarkerTypeSelectBinding extends ViewDataBinding {
  protected FragmentMarkerTypeSelectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
