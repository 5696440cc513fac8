package com.caltetor.fibreone.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for fragment_marker_list, a layout only the mapper names.
 */
public abstract class FragmentMarkerListBinding extends ViewDataBinding {
  protected FragmentMarkerListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
