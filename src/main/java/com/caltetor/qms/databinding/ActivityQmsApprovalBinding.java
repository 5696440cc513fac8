/*
 * Gives typed, final references to the approve button, the coordinator root, the content frame and
 * the toolbar of activity_qms_approval, plus the static ways to get a binding for that layout. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward. The
 * overloads with a component pass R.layout.activity_qms_approval to the ViewDataBinding base.
 * Views arrive through the protected constructor, which a concrete subclass calls after finding
 * them.
 */
package com.caltetor.qms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltetor.qms.R;

/**
 * Binding for activity_qms_approval: the approval detail and the approve button.
 */
public abstract class ActivityQmsApprovalBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApprove;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Each field is assigned once here and never changes, so callers can hold these references for
   * as long as the binding lives.
   */
  protected ActivityQmsApprovalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnApprove,
      CoordinatorLayout container,
      FrameLayout content,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApprove = btnApprove;
    this.container = container;
    this.content = content;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityQmsApprovalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQmsApprovalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates a new hierarchy of this layout with root as its parent. The views are attached to
    // root only when attachToRoot is true.
    return ViewDataBinding.<ActivityQmsApprovalBinding>inflateInternal(inflater, R.layout.activity_qms_approval, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQmsApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQmsApprovalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the views unattached, and the caller places getRoot() itself.
    return ViewDataBinding.<ActivityQmsApprovalBinding>inflateInternal(inflater, R.layout.activity_qms_approval, null, false, component);
  }

  public static ActivityQmsApprovalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQmsApprovalBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was inflated from activity_qms_approval; the cast relies on that layout
    // id.
    return (ActivityQmsApprovalBinding)bind(component, view, R.layout.activity_qms_approval);
  }
}
