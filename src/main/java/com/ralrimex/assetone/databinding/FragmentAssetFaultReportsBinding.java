/*
 * Declares handles for the fault reports layout, which holds a list inside a swipe-to-refresh
 * container and a floating action button, plus the bindable Resource variable that feeds the list.
 * inflate creates views and binding together, and bind attaches to an inflated tree. Both use the
 * default component and cast the runtime's binding to this type. Only the list depends on the
 * Resource; the button and the refresh container are exposed as plain handles for the caller to
 * wire up.
 */
package com.ralrimex.assetone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caltetor.data.Resource;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralrimex.assetone.R;

/**
 * Base binding for fragment_asset_fault_reports: the fault reports of a location and the button
 * that creates one.
 */
public abstract class FragmentAssetFaultReportsBinding extends ViewDataBinding {
  /**
   * This is a plain handle with no bound expression, so its click listener has to be attached by
   * the caller.
   */
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * No expression drives this container, and refresh callbacks are set through this field.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @Bindable
  protected Resource mResource;

  /**
   * The parameters follow alphabetical field order (fab, recyclerView, swipeRefreshView), which
   * the subclass matches by casting binding slots 3, 1 and 2 in that order.
   */
  protected FragmentAssetFaultReportsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab,
      RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.recyclerView = recyclerView;
    this.swipeRefreshView = swipeRefreshView;
  }

  /**
   * The value is stored and marked dirty, and the list picks it up at the next scheduled pass.
   */
  public abstract void setResource(@Nullable Resource resource);

  @Nullable
  public Resource getResource() {
    return mResource;
  }

  /**
   * A non-null root with attachToRoot false supplies only layout parameters, and the caller then
   * adds the view.
   */
  @NonNull
  public static FragmentAssetFaultReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentAssetFaultReportsBinding>inflateInternal(inflater, R.layout.fragment_asset_fault_reports, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAssetFaultReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned view hangs free and has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  /**
   * The runtime's binding is cast to this type, so it must be the binding registered for this
   * layout.
   */
  @NonNull
  public static FragmentAssetFaultReportsBinding bind(@NonNull View view) {
    // The view must be the root of fragment_asset_fault_reports.
    return (FragmentAssetFaultReportsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_asset_fault_reports);
  }
}
