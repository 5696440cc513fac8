package com.ralrimex.taskone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrimex.taskone.R;

/**
 * Base binding of activity_taskone_simple, the layout the plain taskone screens share: a text, an input, a list, a content frame and a button, each hidden until the screen shows it.
 */
public abstract class ActivityTaskoneSimpleBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final EditText input;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView text;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityTaskoneSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, CoordinatorLayout container, FrameLayout content, EditText input, ProgressBar progressBar, RecyclerView recyclerView, TextView text, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
    this.content = content;
    this.input = input;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.text = text;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityTaskoneSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_taskone_simple, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTaskoneSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTaskoneSimpleBinding>inflateInternal(inflater, R.layout.activity_taskone_simple, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTaskoneSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_taskone_simple, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTaskoneSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityTaskoneSimpleBinding>inflateInternal(inflater, R.layout.activity_taskone_simple, null, false, component);
  }

  /**
   * view must be the root view of an inflated activity_taskone_simple layout.
   */
  public static ActivityTaskoneSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityTaskoneSimpleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTaskoneSimpleBinding)bind(component, view, R.layout.activity_taskone_simple);
  }
}
