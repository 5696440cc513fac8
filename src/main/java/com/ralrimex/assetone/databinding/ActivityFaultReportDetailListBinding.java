/*
 * Declares the abstract binding for activity_fault_report_detail_list, exposing its container,
 * list and toolbar views and one bindable variable, a Resource. The subclass fills the view fields
 * from the mapped layout and implements setResource, which stores the value and schedules a rebind
 * that hands it to the list; getResource reads the same field back. The static inflate and bind
 * methods create that subclass through the default binding component.
 */
package com.ralrimex.assetone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltetor.data.Resource;
import com.ralrimex.assetone.R;

/**
 * Base binding for activity_fault_report_detail_list: the name/value details of a fault report.
 */
public abstract class ActivityFaultReportDetailListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected Resource mResource;

  protected ActivityFaultReportDetailListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container,
      RecyclerView recyclerView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setResource(@Nullable Resource resource);

  @Nullable
  public Resource getResource() {
    // Returns the last value passed to setResource, or null before any call.
    return mResource;
  }

  @NonNull
  public static ActivityFaultReportDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityFaultReportDetailListBinding>inflateInternal(inflater, R.layout.activity_fault_report_detail_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFaultReportDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToRoot false; the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaultReportDetailListBinding bind(@NonNull View view) {
    // The view must be the root of activity_fault_report_detail_list.
    return (ActivityFaultReportDetailListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_fault_report_detail_list);
  }
}
