/*
 * Wraps activity_job_selection, whose binding has no view fields and no variables, and provides
 * static factories that inflate the layout or bind a root that is already inflated. Both go
 * through ViewDataBinding with the default component, which builds the concrete subclass.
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
 * Base binding for activity_job_selection, a layout no screen of this build inflates.
 */
public abstract class ActivityJobSelectionBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 here because it tracks no observable fields.
   */
  protected ActivityJobSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityJobSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityJobSelectionBinding>inflateInternal(inflater, R.layout.activity_job_selection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityJobSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses neither a parent nor attachment, so adding binding.getRoot() to a hierarchy is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobSelectionBinding bind(@NonNull View view) {
    // The view must be the root of activity_job_selection.
    return (ActivityJobSelectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_job_selection);
  }
}
