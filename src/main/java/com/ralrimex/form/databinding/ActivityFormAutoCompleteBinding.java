/*
 * Declares the views and two bindable values, resource and status, of the autocomplete layout. The
 * setters are abstract, so a subclass stores each value and pushes it to the views. The inflate
 * and bind factories pass the layout id to the data binding library, which returns the concrete
 * binding. Callers then set resource and status on that binding.
 */
package com.ralrimex.form.databinding;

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

import com.caltetor.data.Resource;
import com.caltetor.data.Status;
import com.ralrimex.form.R;

/**
 * Base binding for activity_form_auto_complete: a search with server suggestions.
 */
public abstract class ActivityFormAutoCompleteBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView search;

  @NonNull
  public final Toolbar toolbar;

  /**
   * mResource and mStatus are only read here. The abstract setters write them so that the subclass
   * can mark each change dirty and schedule a rebind.
   */
  @Bindable
  protected Resource mResource;

  @Bindable
  protected Status mStatus;

  protected ActivityFormAutoCompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout container, RecyclerView recyclerView,
      SearchView search, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.search = search;
    this.toolbar = toolbar;
  }

  public abstract void setResource(@Nullable Resource resource);

  @Nullable
  public Resource getResource() {
    return mResource;
  }

  public abstract void setStatus(@Nullable Status status);

  @Nullable
  public Status getStatus() {
    return mStatus;
  }

  /**
   * attachToRoot follows LayoutInflater: when true, the inflated root is added to root as a child.
   */
  @NonNull
  public static ActivityFormAutoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityFormAutoCompleteBinding>inflateInternal(inflater, R.layout.activity_form_auto_complete, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attach, so the caller must add binding.getRoot() itself, for
   * example through setContentView.
   */
  @NonNull
  public static ActivityFormAutoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Wraps a view already inflated from activity_form_auto_complete. The cast assumes the view
   * comes from that layout.
   */
  @NonNull
  public static ActivityFormAutoCompleteBinding bind(@NonNull View view) {
    return (ActivityFormAutoCompleteBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_form_auto_complete);
  }
}
