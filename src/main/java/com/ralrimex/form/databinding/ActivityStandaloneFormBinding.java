/*
 * Declares the three views of the standalone form layout: the coordinator root, the frame that
 * hosts the form, and the toolbar. There are no bindable values. The inflate and bind factories
 * pass the layout id to the data binding library, which returns the concrete binding, and callers
 * then use the public view fields directly.
 */
package com.ralrimex.form.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrimex.form.R;

/**
 * Base binding for activity_standalone_form: the toolbar and the container of the form.
 */
public abstract class ActivityStandaloneFormBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout container;

  /**
   * The binding puts nothing in this frame, so the caller supplies its content.
   */
  @NonNull
  public final FrameLayout formContainer;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityStandaloneFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout container, FrameLayout formContainer,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.formContainer = formContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityStandaloneFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so component-level adapters come from whatever default
    // is set in DataBindingUtil.
    return ViewDataBinding.<ActivityStandaloneFormBinding>inflateInternal(inflater, R.layout.activity_standalone_form, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStandaloneFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller adds binding.getRoot(), for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStandaloneFormBinding bind(@NonNull View view) {
    return (ActivityStandaloneFormBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_standalone_form);
  }
}
