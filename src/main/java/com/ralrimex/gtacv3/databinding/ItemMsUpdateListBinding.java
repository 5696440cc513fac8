/*
 * Gives callers a typed handle on the item_ms_update_list layout: the milestone update it shows
 * sits in a bindable field, a subclass supplies setItem, and the static methods inflate the layout
 * or attach to an existing root. The factories all rely on the default binding component. The
 * one-argument inflate leaves the view without a parent.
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

import com.caltetor.data.local.entity.projectone.MSUpdateEntity;
import com.ralrimex.gtacv3.R;

/**
 * Base binding for item_ms_update_list: one milestone update of the board.
 */
public abstract class ItemMsUpdateListBinding extends ViewDataBinding {
  /**
   * Null is allowed. It is changed through setItem so that the dirty flag and the rebind go with
   * it.
   */
  @Bindable
  protected MSUpdateEntity mItem;

  protected ItemMsUpdateListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable MSUpdateEntity item);

  @Nullable
  public MSUpdateEntity getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMsUpdateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemMsUpdateListBinding>inflateInternal(inflater, R.layout.item_ms_update_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMsUpdateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsUpdateListBinding bind(@NonNull View view) {
    // The view must be the root of item_ms_update_list.
    return (ItemMsUpdateListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_ms_update_list);
  }
}
