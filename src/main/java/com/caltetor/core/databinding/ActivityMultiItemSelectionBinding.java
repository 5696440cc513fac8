/*
 * Exposes the views of activity_multi_item_selection, including the Button btnDone, plus one
 * bindable value, the Resource behind the list. getResource reads the protected field directly.
 * setResource is abstract, so the concrete subclass decides how a new value leads to a rebind.
 * Static factories inflate the layout or bind a root that is already inflated, through
 * ViewDataBinding with the default component.
 */
package com.caltetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltetor.core.R;
import com.caltetor.data.Resource;

/**
 * Base binding for activity_multi_item_selection: a searchable list of check boxes and a done button.
 */
public abstract class ActivityMultiItemSelectionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDone;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView search;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the last value given to setResource and is null before that. getResource returns it as
   * is.
   */
  @Bindable
  protected Resource mResource;

  /**
   * Subclasses pass the views they located in the layout, in this order. The fields are final, so
   * they are assigned only here.
   */
  protected ActivityMultiItemSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDone,
      LinearLayout container,
      RecyclerView recyclerView,
      SearchView search,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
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

  @NonNull
  public static ActivityMultiItemSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityMultiItemSelectionBinding>inflateInternal(inflater, R.layout.activity_multi_item_selection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMultiItemSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned with no parent and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiItemSelectionBinding bind(@NonNull View view) {
    // The view must be the root of activity_multi_item_selection.
    return (ActivityMultiItemSelectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_multi_item_selection);
  }
}
