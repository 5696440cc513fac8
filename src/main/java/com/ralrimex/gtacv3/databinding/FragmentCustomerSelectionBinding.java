/*
 * Exposes the customer selection layout's RecyclerView and one bindable Resource value. Callers
 * set the value through setResource, which a subclass implements by marking a pass and later
 * pushing the value into the list. getResource reads back the stored field. inflate and bind reach
 * R.layout.fragment_customer_selection through ViewDataBinding.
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
 * Base binding for fragment_customer_selection: the grid of customers.
 */
public abstract class FragmentCustomerSelectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView customers;

  @Bindable
  protected Resource mResource;

  protected FragmentCustomerSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView customers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customers = customers;
  }

  /**
   * Abstract so the subclass can set its dirty bit and request a rebind along with storing the
   * value.
   */
  public abstract void setResource(@Nullable Resource resource);

  @Nullable
  public Resource getResource() {
    // Returns the last value set, or null before any set.
    return mResource;
  }

  @NonNull
  public static FragmentCustomerSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentCustomerSelectionBinding>inflateInternal(inflater, R.layout.fragment_customer_selection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCustomerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerSelectionBinding bind(@NonNull View view) {
    // The view must be the root of fragment_customer_selection.
    return (FragmentCustomerSelectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_customer_selection);
  }
}
