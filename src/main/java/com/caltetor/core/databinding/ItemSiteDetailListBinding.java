/*
 * Exposes the typed binding for a row that shows one name and value pair from a site's details.
 * Callers obtain it through inflate or bind and pass a NameValuePair to setItem, which the
 * concrete subclass implements to fill both texts. getItem returns only the last stored pair.
 */
package com.caltetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltetor.core.R;
import com.caltetor.data.local.computed.NameValuePair;

/**
 * Base binding for item_site_detail_list: one label/value row of a site's details.
 */
public abstract class ItemSiteDetailListBinding extends ViewDataBinding {
  /**
   * Null until setItem is called. The subclass then shows both the label and the value as empty.
   */
  @Bindable
  protected NameValuePair mItem;

  protected ItemSiteDetailListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable NameValuePair item);

  @Nullable
  public NameValuePair getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSiteDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemSiteDetailListBinding>inflateInternal(inflater, R.layout.item_site_detail_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSiteDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSiteDetailListBinding bind(@NonNull View view) {
    // The view must be the root of item_site_detail_list.
    return (ItemSiteDetailListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_site_detail_list);
  }
}
