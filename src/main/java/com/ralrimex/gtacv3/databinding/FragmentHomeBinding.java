/*
 * Exposes the home layout's RecyclerView and three bindable values: a customer name, a project
 * name and a Resource. Each value has an abstract setter, which the subclass uses to store it and
 * schedule a pass. Each also has a getter that returns the stored field. The subclass shows the
 * names in two text views and passes the resource to the list.
 */
package com.ralrimex.gtacv3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltetor.data.Resource;
import com.ralrimex.gtacv3.R;

/**
 * Base binding for fragment_home: the customer and project names over the module menu grid.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the last customer name set, null until set, and shown as given by the subclass.
   */
  @Bindable
  protected String mCustomerName;

  @Bindable
  protected String mProjectName;

  @Bindable
  protected Resource mResource;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract so the subclass can set the matching dirty bit and request a rebind.
   */
  public abstract void setCustomerName(@Nullable String customerName);

  @Nullable
  public String getCustomerName() {
    // Null until setCustomerName or setVariable has stored a name.
    return mCustomerName;
  }

  public abstract void setProjectName(@Nullable String projectName);

  @Nullable
  public String getProjectName() {
    return mProjectName;
  }

  /**
   * Abstract for the same reason as the name setters; the value ends up in the RecyclerView.
   */
  public abstract void setResource(@Nullable Resource resource);

  @Nullable
  public Resource getResource() {
    // Returns the last Resource given to setResource or setVariable.
    return mResource;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    // The view must be the root of fragment_home.
    return (FragmentHomeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_home);
  }
}
