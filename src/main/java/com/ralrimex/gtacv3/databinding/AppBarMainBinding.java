/*
 * Gives typed access to the main app bar layout: its coordinator root, toolbar and session
 * progress bar. The static inflate and bind methods reach R.layout.app_bar_main through
 * ViewDataBinding, which calls this constructor from a subclass to fill the three final fields. No
 * bindable variables are declared, so the fields are the whole interface.
 */
package com.ralrimex.gtacv3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrimex.gtacv3.R;

/**
 * Base binding for app_bar_main: the main screen's toolbar, content area (R.id.content) and progress.
 */
public abstract class AppBarMainBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ProgressBar sessionProgress;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameter order is container, sessionProgress, toolbar. A subclass must pass the views in this
   * order, whatever their slot order in its own array.
   */
  protected AppBarMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout container,
      ProgressBar sessionProgress,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.sessionProgress = sessionProgress;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout is inflated through the library so the returned object is the binding for it;
    // root also supplies layout parameters.
    return ViewDataBinding.<AppBarMainBinding>inflateInternal(inflater, R.layout.app_bar_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attach, so the returned root must be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View view) {
    // The view must be the root of app_bar_main.
    return (AppBarMainBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.app_bar_main);
  }
}
