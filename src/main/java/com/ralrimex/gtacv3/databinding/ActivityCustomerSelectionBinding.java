/*
 * Holds the views of activity_customer_selection that have ids, the container, the session
 * progress bar and the toolbar, as final non-null fields; the layout has no bindable variables.
 * inflate builds the views; bind wraps views that are already inflated.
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
 * Base binding for activity_customer_selection: the customer picker screen; its fragment goes into R.id.content.
 */
public abstract class ActivityCustomerSelectionBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ProgressBar sessionProgress;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityCustomerSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout container,
      ProgressBar sessionProgress,
      Toolbar toolbar) {
    // _localFieldCount goes straight to ViewDataBinding; the three views are then kept as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.sessionProgress = sessionProgress;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityCustomerSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated views are added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ActivityCustomerSelectionBinding>inflateInternal(inflater, R.layout.activity_customer_selection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCustomerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no root, the parent's layout params are not applied, and the caller attaches the views
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerSelectionBinding bind(@NonNull View view) {
    // The view must be the root of activity_customer_selection.
    return (ActivityCustomerSelectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_customer_selection);
  }
}
