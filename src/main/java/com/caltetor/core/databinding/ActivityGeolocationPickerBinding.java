/*
 * Wraps activity_geolocation_picker, whose binding has no view fields and no variables, and
 * provides static factories that inflate the layout or bind an existing root. Both paths use
 * ViewDataBinding with the default component to create the concrete subclass.
 */
package com.caltetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltetor.core.R;

/**
 * Base binding for activity_geolocation_picker, a layout no screen of this build inflates.
 */
public abstract class ActivityGeolocationPickerBinding extends ViewDataBinding {
  /**
   * Called by the subclass, which tracks no observables and so passes a local field count of 0.
   */
  protected ActivityGeolocationPickerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityGeolocationPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityGeolocationPickerBinding>inflateInternal(inflater, R.layout.activity_geolocation_picker, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGeolocationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add binding.getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeolocationPickerBinding bind(@NonNull View view) {
    // The view must be the root of activity_geolocation_picker.
    return (ActivityGeolocationPickerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_geolocation_picker);
  }
}
