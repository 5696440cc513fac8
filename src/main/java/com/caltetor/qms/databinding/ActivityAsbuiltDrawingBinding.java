/*
 * Gives activity_asbuilt_drawing typed, non-null access to its four views, plus static ways to get
 * a binding for it. The four inflate overloads all end in ViewDataBinding.inflateInternal with
 * this layout, with or without a parent to attach to. The two bind overloads wrap a view tree that
 * is already inflated. Overloads without a component argument pass DataBindingUtil's default
 * component, and the subclass constructor supplies the views.
 */
package com.caltetor.qms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltetor.qms.R;

/**
 * Binding for activity_asbuilt_drawing: an as-built photo and its marked points.
 */
public abstract class ActivityAsbuiltDrawingBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The views arrive already found, so each field is final and set once here; the local field
   * count is passed on to ViewDataBinding unchanged.
   */
  protected ActivityAsbuiltDrawingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout container,
      ImageView imageView,
      RecyclerView recyclerView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityAsbuiltDrawingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAsbuiltDrawingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a given parent only lends layout parameters; with true, the new
    // root is added to it.
    return ViewDataBinding.<ActivityAsbuiltDrawingBinding>inflateInternal(inflater, R.layout.activity_asbuilt_drawing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAsbuiltDrawingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAsbuiltDrawingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent at all, so the root is left unattached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityAsbuiltDrawingBinding>inflateInternal(inflater, R.layout.activity_asbuilt_drawing, null, false, component);
  }

  public static ActivityAsbuiltDrawingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAsbuiltDrawingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the static bind which binding class to build for the existing view.
    return (ActivityAsbuiltDrawingBinding)bind(component, view, R.layout.activity_asbuilt_drawing);
  }
}
