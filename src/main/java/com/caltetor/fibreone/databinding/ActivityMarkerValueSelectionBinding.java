package com.caltetor.fibreone.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_marker_value_selection, a layout only the mapper names.
 */
public abstract class ActivityMarkerValueSelectionBinding extends ViewDataBinding {
  protected ActivityMarkerValueSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
