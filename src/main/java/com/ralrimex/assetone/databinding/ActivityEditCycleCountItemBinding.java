/*
 * Declares the abstract binding type for activity_edit_cycle_count_item, with no view fields or
 * variables. Static factories either inflate the layout or attach to an already inflated root,
 * each using the default binding component.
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
 * Base binding for activity_edit_cycle_count_item, a layout no screen of this build inflates.
 */
public abstract class ActivityEditCycleCountItemBinding extends ViewDataBinding {
  protected ActivityEditCycleCountItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityEditCycleCountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout, optionally adding it to root, and returns the binding
    // that the default component builds for it.
    return ViewDataBinding.<ActivityEditCycleCountItemBinding>inflateInternal(inflater, R.layout.activity_edit_cycle_count_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditCycleCountItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add binding.getRoot() to
    // a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCycleCountItemBinding bind(@NonNull View view) {
    // The view must be the root of activity_edit_cycle_count_item.
    return (ActivityEditCycleCountItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_edit_cycle_count_item);
  }
}
