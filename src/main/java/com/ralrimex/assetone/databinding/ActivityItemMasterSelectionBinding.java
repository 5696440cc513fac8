/*
 * Declares the abstract binding for activity_item_master_selection: public fields for the
 * container, list, search box, swipe-refresh wrapper and toolbar, and one bindable Resource. Only
 * the Resource goes through binding; the search and refresh views carry no bound value and are
 * exposed as plain fields. The static factories inflate or attach the layout with the default
 * component and return the subclass that implements setResource.
 */
package com.ralrimex.assetone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caltetor.data.Resource;
import com.ralrimex.assetone.R;

/**
 * Base binding for activity_item_master_selection: a searchable list of item-master rows to pick
 * from.
 */
public abstract class ActivityItemMasterSelectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView search;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Set through setResource, which the subclass implements to also flag and schedule a rebind.
   */
  @Bindable
  protected Resource mResource;

  protected ActivityItemMasterSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container,
      RecyclerView recyclerView,
      SearchView search,
      SwipeRefreshLayout swipeRefreshView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.search = search;
    this.swipeRefreshView = swipeRefreshView;
    this.toolbar = toolbar;
  }

  public abstract void setResource(@Nullable Resource resource);

  @Nullable
  public Resource getResource() {
    // Returns whatever setResource last stored; this is null if it was never called or was called
    // with null.
    return mResource;
  }

  @NonNull
  public static ActivityItemMasterSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added under root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityItemMasterSelectionBinding>inflateInternal(inflater, R.layout.activity_item_master_selection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityItemMasterSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller adds binding.getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemMasterSelectionBinding bind(@NonNull View view) {
    // The view must be the root of activity_item_master_selection.
    return (ActivityItemMasterSelectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_item_master_selection);
  }
}
