/*
 * Holds typed handles to the link list, its search field and the pull-to-refresh wrapper, plus the
 * Resource the layout binds. A subclass sets the views once in its constructor and implements
 * setResource, so a new value triggers a rebind.
 */
package com.caltetor.fibreone.databinding;

import android.view.View;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caltetor.data.Resource;

/**
 * Base binding for fragment_link_selection: search, and the link list under a pull-to-refresh.
 */
public abstract class FragmentLinkSelectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView search;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  /**
   * Written only through setResource; getResource returns it as is, and it stays null until first
   * set.
   */
  @Bindable
  protected Resource mResource;

  protected FragmentLinkSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SearchView search,
      SwipeRefreshLayout swipeRefreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.search = search;
    this.swipeRefreshView = swipeRefreshView;
  }

  /**
   * Implementations must store the value in mResource and schedule a rebind so the list picks it
   * up.
   */
  public abstract void setResource(@Nullable Resource resource);

  @Nullable
  public Resource getResource() {
    return mResource;
  }
}
