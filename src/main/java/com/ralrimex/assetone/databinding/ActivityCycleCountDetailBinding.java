/*
 * Typed view references for the cycle count detail layout plus a nullable Resource variable. The
 * subclass ActivityCycleCountDetailBindingImpl stores the Resource in mResource and pushes it into
 * recyclerView when bindings run. Instances come from inflate or bind, which use the library's
 * default component.
 */
package com.ralrimex.assetone.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.caltetor.data.Resource;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralrimex.assetone.R;

/**
 * Base binding for activity_cycle_count_detail: the items of a cycle count and the scan button.
 */
public abstract class ActivityCycleCountDetailBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setResource runs; getResource returns it unchanged.
   */
  @Bindable
  protected Resource mResource;

  protected ActivityCycleCountDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout container,
      FloatingActionButton fab,
      RecyclerView recyclerView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.fab = fab;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   * The subclass also marks the variable dirty and requests a rebind, so the list is updated on
   * the next binding pass rather than at once.
   */
  public abstract void setResource(@Nullable Resource resource);

  @Nullable
  public Resource getResource() {
    return mResource;
  }

  @NonNull
  public static ActivityCycleCountDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false only borrows root's layout params.
    return ViewDataBinding.<ActivityCycleCountDetailBinding>inflateInternal(inflater, R.layout.activity_cycle_count_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCycleCountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same layout with no parent, so no layout params are applied yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCycleCountDetailBinding bind(@NonNull View view) {
    // The view must be the root of activity_cycle_count_detail.
    return (ActivityCycleCountDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_cycle_count_detail);
  }
}
