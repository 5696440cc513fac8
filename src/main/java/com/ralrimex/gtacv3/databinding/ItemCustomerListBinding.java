/*
 * Gives callers a typed handle on the item_customer_list layout: the customer it shows lives in a
 * bindable field, a subclass supplies setCustomer, and the static methods either inflate the
 * layout or attach to a view already inflated from it. Every factory here uses the default binding
 * component. The one-argument inflate creates the view with no parent and does not attach it.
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

import com.caltetor.data.local.entity.CustomerEntity;
import com.ralrimex.gtacv3.R;

/**
 * Base binding for item_customer_list: one customer of the picker.
 */
public abstract class ItemCustomerListBinding extends ViewDataBinding {
  /**
   * Only getCustomer reads it here. It may be null, and it is changed through setCustomer rather
   * than by direct writes.
   */
  @Bindable
  protected CustomerEntity mCustomer;

  protected ItemCustomerListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCustomer(@Nullable CustomerEntity customer);

  @Nullable
  public CustomerEntity getCustomer() {
    return mCustomer;
  }

  @NonNull
  public static ItemCustomerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemCustomerListBinding>inflateInternal(inflater, R.layout.item_customer_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerListBinding bind(@NonNull View view) {
    // The view must be the root of item_customer_list.
    return (ItemCustomerListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_customer_list);
  }
}
