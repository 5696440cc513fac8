/*
 * Exposes the fragment_ms_updates layout: a RecyclerView, a framework SearchView and a
 * SwipeRefreshLayout, plus one bindable Resource. Only the Resource flows through binding, while
 * the search box and refresh layout are plain fields for callers to wire up. inflate and bind go
 * through ViewDataBinding, which calls this constructor from a subclass to fill the final fields.
 */
package com.ralrimex.gtacv3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caltetor.data.Resource;
import com.ralrimex.gtacv3.R;

/**
 * Base binding for fragment_ms_updates: the searchable milestone-updates board.
 */
public abstract class FragmentMsUpdatesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is android.widget.SearchView, not the AppCompat widget, so code that configures it must
   * use the framework class.
   */
  @NonNull
  public final SearchView search;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  /**
   * Set by the subclass setter and read when the list is bound; null until set.
   */
  @Bindable
  protected Resource mResource;

  protected FragmentMsUpdatesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SearchView search,
      SwipeRefreshLayout swipeRefreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.search = search;
    this.swipeRefreshView = swipeRefreshView;
  }

  /**
   * Abstract so the subclass can set its dirty bit and request a rebind as it stores the value.
   */
  public abstract void setResource(@Nullable Resource resource);

  @Nullable
  public Resource getResource() {
    // Returns the stored value unchanged, or null before any set.
    return mResource;
  }

  @NonNull
  public static FragmentMsUpdatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentMsUpdatesBinding>inflateInternal(inflater, R.layout.fragment_ms_updates, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMsUpdatesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the tree is not attached, so the caller adds the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsUpdatesBinding bind(@NonNull View view) {
    // The view must be the root of fragment_ms_updates.
    return (FragmentMsUpdatesBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_ms_updates);
  }
}
