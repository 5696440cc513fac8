/*
 * Declares the binding for fragment_search_select. It holds three views from the layout, a root
 * LinearLayout, a RecyclerView and a SearchView, and one bindable Resource variable that a
 * concrete subclass binds to the list. The static inflate and bind methods build that subclass by
 * layout id, and getResource returns the last value given to setResource.
 */
package com.ralrimex.form.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltetor.data.Resource;
import com.ralrimex.form.R;

/**
 * Base binding for fragment_search_select: a search field over a list of options.
 */
public abstract class FragmentSearchSelectBinding extends ViewDataBinding {
  /**
   * All three views are assigned once in the constructor and are never null after that.
   */
  @NonNull
  public final LinearLayout fragmentRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView search;

  /**
   * Null until the first set. The subclass still passes a null value on to the list binding.
   */
  @Bindable
  protected Resource mResource;

  protected FragmentSearchSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout fragmentRoot, RecyclerView recyclerView, SearchView search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentRoot = fragmentRoot;
    this.recyclerView = recyclerView;
    this.search = search;
  }

  public abstract void setResource(@Nullable Resource resource);

  @Nullable
  public Resource getResource() {
    return mResource;
  }

  @NonNull
  public static FragmentSearchSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only lends layout params; the root is not added to it.
    return ViewDataBinding.<FragmentSearchSelectBinding>inflateInternal(inflater, R.layout.fragment_search_select, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchSelectBinding bind(@NonNull View view) {
    // The cast holds because the layout id selects this binding's subclass.
    return (FragmentSearchSelectBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_search_select);
  }
}
