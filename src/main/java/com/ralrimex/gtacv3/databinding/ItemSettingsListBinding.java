/*
 * Gives callers a typed handle on the item_settings_list layout: the name and value pair it shows
 * sits in a bindable field, a subclass supplies setItem, and the static methods inflate the layout
 * or attach to an existing root. Each factory uses the default binding component. The one-argument
 * inflate returns a view with no parent.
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

import com.caltetor.data.local.computed.NameValuePair;
import com.ralrimex.gtacv3.R;

/**
 * Base binding for item_settings_list: one settings row: its name and value.
 */
public abstract class ItemSettingsListBinding extends ViewDataBinding {
  /**
   * May be null. Change it through setItem so that the dirty flag and the rebind follow.
   */
  @Bindable
  protected NameValuePair mItem;

  protected ItemSettingsListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable NameValuePair item);

  @Nullable
  public NameValuePair getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSettingsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemSettingsListBinding>inflateInternal(inflater, R.layout.item_settings_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSettingsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsListBinding bind(@NonNull View view) {
    // The view must be the root of item_settings_list.
    return (ItemSettingsListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_settings_list);
  }
}
