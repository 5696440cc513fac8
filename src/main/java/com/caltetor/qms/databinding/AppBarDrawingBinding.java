/*
 * Static entry points for a binding over app_bar_drawing, a layout that exposes no views or
 * variables, so the binding holds only what ViewDataBinding keeps. The short inflate and bind
 * overloads add DataBindingUtil.getDefaultComponent() and forward to the overloads that take a
 * component. Those overloads pass R.layout.app_bar_drawing to the base.
 */
package com.caltetor.qms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltetor.qms.R;

/**
 * Binding for app_bar_drawing; the layout has no views or variables of its own to bind.
 */
public abstract class AppBarDrawingBinding extends ViewDataBinding {
  /**
   * Nothing of its own to store; everything is forwarded to the base.
   */
  protected AppBarDrawingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AppBarDrawingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarDrawingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Builds a new hierarchy of this layout, attached to root only when attachToRoot is true.
    return ViewDataBinding.<AppBarDrawingBinding>inflateInternal(inflater, R.layout.app_bar_drawing, root, attachToRoot, component);
  }

  @NonNull
  public static AppBarDrawingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarDrawingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the caller attaches getRoot() itself.
    return ViewDataBinding.<AppBarDrawingBinding>inflateInternal(inflater, R.layout.app_bar_drawing, null, false, component);
  }

  public static AppBarDrawingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppBarDrawingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id given.
    return (AppBarDrawingBinding)bind(component, view, R.layout.app_bar_drawing);
  }
}
