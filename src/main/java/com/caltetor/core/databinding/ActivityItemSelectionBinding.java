/*
 * Exposes the views of activity_item_selection and two bindable values: whether adding a new item
 * is enabled, and the Resource shown in the list. The getters read the protected fields directly.
 * The setters are abstract, so the concrete subclass can store the value, mark a dirty bit and
 * schedule a rebind. The static factories inflate the layout or bind an existing root through
 * ViewDataBinding with the default component.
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

import com.caltetor.core.R;
import com.caltetor.data.Resource;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Base binding for activity_item_selection: a searchable list of options with an optional add button.
 */
public abstract class ActivityItemSelectionBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView search;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Defaults to false until it is set, so a binding that never receives a value leaves fabAdd set
   * to GONE after the first pass.
   */
  @Bindable
  protected boolean mEnableNewItem;

  /**
   * May be null. The getter returns whatever was last passed to setResource.
   */
  @Bindable
  protected Resource mResource;

  protected ActivityItemSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout container,
      FloatingActionButton fabAdd,
      RecyclerView recyclerView,
      SearchView search,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.fabAdd = fabAdd;
    this.recyclerView = recyclerView;
    this.search = search;
    this.toolbar = toolbar;
  }

  /**
   * Implementations must store the value in mEnableNewItem, because getEnableNewItem reads only
   * that field.
   */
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
  public static ActivityItemSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityItemSelectionBinding>inflateInternal(inflater, R.layout.activity_item_selection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityItemSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemSelectionBinding bind(@NonNull View view) {
    // The view must be the root of activity_item_selection.
    return (ActivityItemSelectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_item_selection);
  }
}
