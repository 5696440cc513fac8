/*
 * Declares the views and three bindable values of the site-selection screen: a callback, a flag
 * for the add-new button and the Resource shown in the list. The implementing binding turns these
 * into the list content, the add button's visibility and its click handling. This base only stores
 * the values behind getters and exposes the views as final fields. The static methods inflate the
 * layout or attach to an existing view, always through the default binding component.
 */
package com.caltetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caltetor.core.R;
import com.caltetor.core.ui.common.select.sites.SiteSelectionActivityCallback;
import com.caltetor.data.Resource;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Base binding for activity_site_selection: a searchable, paged list of sites with All/Nearest tabs and an optional add button.
 */
public abstract class ActivitySiteSelectionBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView search;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The callback used when the add button is pressed. getCallback returns whatever was set last,
   * which may be null.
   */
  @Bindable
  protected SiteSelectionActivityCallback mCallback;

  /**
   * Defaults to false, which leaves the add button hidden once the first pass runs.
   */
  @Bindable
  protected boolean mEnableNewItem;

  @Bindable
  protected Resource mResource;

  protected ActivitySiteSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout container,
      FloatingActionButton fabAdd,
      RecyclerView recyclerView,
      SearchView search,
      SwipeRefreshLayout swipeRefreshView,
      TabLayout tabLayout,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.fabAdd = fabAdd;
    this.recyclerView = recyclerView;
    this.search = search;
    this.swipeRefreshView = swipeRefreshView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the binding class, which also marks the value dirty and schedules a rebind.
   * Assigning mCallback directly would skip both steps.
   */
  public abstract void setCallback(@Nullable SiteSelectionActivityCallback callback);

  @Nullable
  public SiteSelectionActivityCallback getCallback() {
    return mCallback;
  }

  public abstract void setEnableNewItem(boolean enableNewItem);

  public boolean getEnableNewItem() {
    return mEnableNewItem;
  }

  public abstract void setResource(@Nullable Resource resource);

  @Nullable
  public Resource getResource() {
    return mResource;
  }

  @NonNull
  public static ActivitySiteSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflation goes through inflateInternal with this layout id, so the returned object is the
    // binding class registered for activity_site_selection.
    return ViewDataBinding.<ActivitySiteSelectionBinding>inflateInternal(inflater, R.layout.activity_site_selection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySiteSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySiteSelectionBinding bind(@NonNull View view) {
    // The view must be the root of activity_site_selection.
    return (ActivitySiteSelectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_site_selection);
  }
}
