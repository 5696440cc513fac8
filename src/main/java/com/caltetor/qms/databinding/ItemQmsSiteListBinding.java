/*
 * Declares the binding for one site row of the audit list: a bindable SiteEntity field plus
 * factory methods that inflate the item_qms_site_list layout or attach to a view already inflated
 * from it. The concrete subclass supplies setSite and the rebinding, so callers work only with
 * this type. Every inflate and bind overload ends in one of two ViewDataBinding entry points,
 * passing either the default DataBindingUtil component or the one given.
 */
package com.caltetor.qms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltetor.data.local.entity.projectone.SiteEntity;
import com.caltetor.qms.R;

/**
 * Binding for item_qms_site_list: one audit site row.
 */
public abstract class ItemQmsSiteListBinding extends ViewDataBinding {
  /**
   * Read by getSite and written by the subclass's setSite, which also schedules the rebind;
   * assigning the field directly would not refresh the row.
   */
  @Bindable
  protected SiteEntity mSite;

  protected ItemQmsSiteListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSite(@Nullable SiteEntity site);

  @Nullable
  public SiteEntity getSite() {
    return mSite;
  }

  @NonNull
  public static ItemQmsSiteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQmsSiteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the row
    // itself, as RecyclerView adapters expect.
    return ViewDataBinding.<ItemQmsSiteListBinding>inflateInternal(inflater, R.layout.item_qms_site_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQmsSiteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQmsSiteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemQmsSiteListBinding>inflateInternal(inflater, R.layout.item_qms_site_list, null, false, component);
  }

  public static ItemQmsSiteListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQmsSiteListBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that was already inflated from item_qms_site_list, such as one held by a
    // recycled view holder.
    return (ItemQmsSiteListBinding)bind(component, view, R.layout.item_qms_site_list);
  }
}
