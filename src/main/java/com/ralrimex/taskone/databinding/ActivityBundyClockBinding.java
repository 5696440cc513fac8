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
import com.caltetor.data.local.entity.taskone.TimeSheetCostType;
import com.caltetor.data.local.entity.taskone.TimeSheetJob;
import com.caltetor.data.remote.model.taskone.timesheet.TimeSheetTicket;
import com.ralrimex.taskone.R;
import com.ralrimex.taskone.ui.bundyclock.BundyClockActivityCallback;

/**
 * Base binding of activity_bundy_clock: the clock-in/clock-out screen with its ticket, cost type and job.
 */
public abstract class ActivityBundyClockBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected Status mStatus;

  @Bindable
  protected boolean mIsClockOut;

  @Bindable
  protected BundyClockActivityCallback mCallback;

  @Bindable
  protected TimeSheetTicket mTicket;

  @Bindable
  protected TimeSheetCostType mCostType;

  @Bindable
  protected TimeSheetJob mJob;

  protected ActivityBundyClockBinding(Object _bindingComponent, View _root, int _localFieldCount, CoordinatorLayout container, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }

  public abstract void setStatus(@Nullable Status status);

  @Nullable
  public Status getStatus() {
    return mStatus;
  }

  public abstract void setIsClockOut(boolean isClockOut);

  public boolean getIsClockOut() {
    return mIsClockOut;
  }

  public abstract void setCallback(@Nullable BundyClockActivityCallback callback);

  @Nullable
  public BundyClockActivityCallback getCallback() {
    return mCallback;
  }

  public abstract void setTicket(@Nullable TimeSheetTicket ticket);

  @Nullable
  public TimeSheetTicket getTicket() {
    return mTicket;
  }

  public abstract void setCostType(@Nullable TimeSheetCostType costType);

  @Nullable
  public TimeSheetCostType getCostType() {
    return mCostType;
  }

  public abstract void setJob(@Nullable TimeSheetJob job);

  @Nullable
  public TimeSheetJob getJob() {
    return mJob;
  }

  @NonNull
  public static ActivityBundyClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_bundy_clock, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBundyClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBundyClockBinding>inflateInternal(inflater, R.layout.activity_bundy_clock, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBundyClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_bundy_clock, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBundyClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBundyClockBinding>inflateInternal(inflater, R.layout.activity_bundy_clock, null, false, component);
  }

  /**
   * view must be the root view of an inflated activity_bundy_clock layout.
   */
  public static ActivityBundyClockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityBundyClockBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBundyClockBinding)bind(component, view, R.layout.activity_bundy_clock);
  }
}
