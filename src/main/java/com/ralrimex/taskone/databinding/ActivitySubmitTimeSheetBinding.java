package com.ralrimex.taskone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltetor.data.Status;
import com.ralrimex.taskone.R;
import com.ralrimex.taskone.ui.timesheet.submit.SubmitTimeSheetActivityCallback;

/**
 * Base binding of activity_submit_time_sheet; status shows the progress bar while loading.
 */
public abstract class ActivitySubmitTimeSheetBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected SubmitTimeSheetActivityCallback mCallback;

  @Bindable
  protected Status mStatus;

  protected ActivitySubmitTimeSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, CoordinatorLayout container, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }

  public abstract void setCallback(@Nullable SubmitTimeSheetActivityCallback callback);

  @Nullable
  public SubmitTimeSheetActivityCallback getCallback() {
    return mCallback;
  }

  public abstract void setStatus(@Nullable Status status);

  @Nullable
  public Status getStatus() {
    return mStatus;
  }

  @NonNull
  public static ActivitySubmitTimeSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_submit_time_sheet, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySubmitTimeSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubmitTimeSheetBinding>inflateInternal(inflater, R.layout.activity_submit_time_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubmitTimeSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_submit_time_sheet, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySubmitTimeSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubmitTimeSheetBinding>inflateInternal(inflater, R.layout.activity_submit_time_sheet, null, false, component);
  }

  /**
   * view must be the root view of an inflated activity_submit_time_sheet layout.
   */
  public static ActivitySubmitTimeSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySubmitTimeSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySubmitTimeSheetBinding)bind(component, view, R.layout.activity_submit_time_sheet);
  }
}
