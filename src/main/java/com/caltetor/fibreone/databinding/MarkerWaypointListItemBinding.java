package com.caltetor.fibreone.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for marker_waypoint_list_item, a layout only the mapper names.
 */
public abstract class MarkerWaypointListItemBinding extends ViewDataBinding {
  protected MarkerWaypointListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
