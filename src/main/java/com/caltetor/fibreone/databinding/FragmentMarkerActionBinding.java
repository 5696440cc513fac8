package com.caltetor.fibreone.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for fragment_marker_action, a layout only the mapper names.
 */
public abstract class FragmentMarkerActionBinding extends ViewDataBinding {
  protected FragmentMarkerActionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
