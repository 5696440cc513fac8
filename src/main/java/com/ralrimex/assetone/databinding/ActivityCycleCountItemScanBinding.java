/*
 * Binding class for activity_cycle_count_item_scan with no view fields and no variables; it only
 * offers inflate and bind, both through the library's default component.
 */
package com.ralrimex.assetone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrimex.assetone.R;

/**
 * Base binding for activity_cycle_count_item_scan, a layout no screen of this build inflates.
 */
public abstract class ActivityCycleCountItemScanBinding extends ViewDataBinding {
  /**
   * _localFieldCount is passed on unchanged; the subclass passes 0 because it observes nothing.
   */
  protected ActivityCycleCountItemScanBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityCycleCountItemScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the layout's binding; root gives layout params and receives the view only if
    // attachToRoot is true.
    return ViewDataBinding.<ActivityCycleCountItemScanBinding>inflateInternal(inflater, R.layout.activity_cycle_count_item_scan, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCycleCountItemScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCycleCountItemScanBinding bind(@NonNull View view) {
    // The view must be the root of activity_cycle_count_item_scan.
    return (ActivityCycleCountItemScanBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_cycle_count_item_scan);
  }
}
