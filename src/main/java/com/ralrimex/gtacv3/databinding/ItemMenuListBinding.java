/*
 * Gives callers a typed handle on the item_menu_list layout: the module menu it shows sits in a
 * bindable field, a subclass supplies setMenu, and the static methods inflate the layout or attach
 * to an existing root view. All three factories go through the default binding component. The
 * one-argument inflate returns a view with no parent.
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

import com.caltetor.data.local.entity.ModuleMenu;
import com.ralrimex.gtacv3.R;

/**
 * Base binding for item_menu_list: one module menu of the home grid.
 */
public abstract class ItemMenuListBinding extends ViewDataBinding {
  /**
   * May be null. getMenu returns it as stored, and setMenu is the way to change it so that a
   * rebind follows.
   */
  @Bindable
  protected ModuleMenu mMenu;

  protected ItemMenuListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMenu(@Nullable ModuleMenu menu);

  @Nullable
  public ModuleMenu getMenu() {
    return mMenu;
  }

  @NonNull
  public static ItemMenuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemMenuListBinding>inflateInternal(inflater, R.layout.item_menu_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuListBinding bind(@NonNull View view) {
    // The view must be the root of item_menu_list.
    return (ItemMenuListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_menu_list);
  }
}
