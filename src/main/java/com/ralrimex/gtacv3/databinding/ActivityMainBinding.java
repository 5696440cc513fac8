/*
 * Declares the binding type for activity_main: a DrawerLayout holding a NavigationView and an
 * included app bar, whose own binding is exposed as appBar. It has no bindable variables. Static
 * inflate and bind methods create or attach instances using the default DataBindingComponent.
 */
package com.ralrimex.gtacv3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.ralrimex.gtacv3.R;

/**
 * Base binding for activity_main: the drawer with the app bar (app_bar_main) and the navigation menu.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view, so the app bar's views are reached through appBar's own
   * fields.
   */
  @NonNull
  public final AppBarMainBinding appBar;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final NavigationView navView;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarMainBinding appBar,
      DrawerLayout drawer,
      NavigationView navView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.drawer = drawer;
    this.navView = navView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters to the inflated DrawerLayout.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    // The view must be the root of activity_main.
    return (ActivityMainBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main);
  }
}
