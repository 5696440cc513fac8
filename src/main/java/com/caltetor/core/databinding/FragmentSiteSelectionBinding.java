/*
 * Declares the views of the site-selection fragment layout (the Next button, list, search field,
 * pull-to-refresh and tabs) and two bindable values: a SitesPresenter and the Resource for the
 * list. The getters return whatever the setters last stored, and the setters themselves are left
 * to the implementing binding. The static methods inflate the layout or bind an existing root
 * through the default binding component.
 */
package com.caltetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caltetor.core.R;
import com.caltetor.core.ui.common.select.sites.SitesPresenter;
import com.caltetor.data.Resource;
import com.google.android.material.tabs.TabLayout;

/**
 * Base binding for fragment_site_selection: the site list with All/Nearest tabs, search and a Next button.
 */
public abstract class FragmentSiteSelectionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView search;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Holds the presenter last passed to setPresenter, which getPresenter returns unchanged. It
   * stays null until a presenter is set.
   */
  @Bindable
  protected SitesPresenter mPresenter;

  @Bindable
  protected Resource mResource;

  protected FragmentSiteSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext,
      RecyclerView recyclerView,
      SearchView search,
      SwipeRefreshLayout swipeRefreshView,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.recyclerView = recyclerView;
    this.search = search;
    this.swipeRefreshView = swipeRefreshView;
    this.tabLayout = tabLayout;
  }

  /**
   * Declared abstract so the implementing binding can mark the value dirty and schedule a rebind
   * along with storing it.
   */
  public abstract void setPresenter(@Nullable SitesPresenter presenter);

  @Nullable
  public SitesPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setResource(@Nullable Resource resource);

  @Nullable
  public Resource getResource() {
    return mResource;
  }

  @NonNull
  public static FragmentSiteSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned object's concrete type is the binding registered for this layout id, which is
    // why it can be used as this class.
    return ViewDataBinding.<FragmentSiteSelectionBinding>inflateInternal(inflater, R.layout.fragment_site_selection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSiteSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSiteSelectionBinding bind(@NonNull View view) {
    // The view must be the root of fragment_site_selection.
    return (FragmentSiteSelectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_site_selection);
  }
}
