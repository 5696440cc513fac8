/*
 * Gives callers a typed handle on the nav_header_main layout: an image view and a text view
 * exposed as final fields, plus a bindable user that a subclass applies through setUser. Unlike
 * the list item handles, it offers a third inflate that takes an explicit binding component
 * instead of the default one. That third inflate still creates the view with no parent and does
 * not attach it. bind expects a view already inflated from this layout.
 */
package com.ralrimex.gtacv3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltetor.data.local.entity.User;
import com.ralrimex.gtacv3.R;

/**
 * Base binding for nav_header_main: the drawer header with the user's avatar, name and job title.
 */
public abstract class NavHeaderMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView name;

  /**
   * Read back by getUser. It may be null, and the setter is the route for changing it.
   */
  @Bindable
  protected User mUser;

  /**
   * The views come in already found and are stored once, so the public fields stay fixed for the
   * life of the binding.
   */
  protected NavHeaderMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.name = name;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NavHeaderMainBinding>inflateInternal(inflater, R.layout.nav_header_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NavHeaderMainBinding>inflateInternal(inflater, R.layout.nav_header_main, null, false, component);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View view) {
    // The view must be the root of nav_header_main.
    return (NavHeaderMainBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.nav_header_main);
  }
}
