/*
 * Holds the list and swipe-refresh views of the form list layout and the Resource shown in them.
 * It creates the binding by inflating fragment_form_list or by wrapping a view already inflated
 * from it. Setting the resource goes through the abstract setResource, which the subclass
 * implements to store mResource and schedule a rebind.
 */
package com.ralrimex.form.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caltetor.data.Resource;
import com.ralrimex.form.R;

/**
 * Base binding for fragment_form_list: the forms of the project, refreshed by a swipe.
 */
public abstract class FragmentFormListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  /**
   * Stays null until setResource runs; getResource returns it as last stored.
   */
  @Bindable
  protected Resource mResource;

  protected FragmentFormListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshView = swipeRefreshView;
  }

  public abstract void setResource(@Nullable Resource resource);

  @Nullable
  public Resource getResource() {
    return mResource;
  }

  @NonNull
  public static FragmentFormListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent, if any, only lends layout parameters.
    return ViewDataBinding.<FragmentFormListBinding>inflateInternal(inflater, R.layout.fragment_form_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFormListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormListBinding bind(@NonNull View view) {
    // The cast matches the binding type registered for fragment_form_list.
    return (FragmentFormListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_form_list);
  }
}
