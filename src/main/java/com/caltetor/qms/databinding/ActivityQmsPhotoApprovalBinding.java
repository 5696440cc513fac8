/*
 * Static entry points for a binding over activity_qms_photo_approval. Its layout exposes no view
 * references or variables, so an instance carries only what the ViewDataBinding base keeps, such
 * as the root view. Short inflate and bind overloads fill in DataBindingUtil.getDefaultComponent()
 * and forward to the overloads that take a component, which give the layout id to the base class.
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
 * Binding for activity_qms_photo_approval; the layout has no views or variables of its own to bind.
 */
public abstract class ActivityQmsPhotoApprovalBinding extends ViewDataBinding {
  /**
   * There are no fields to set; the constructor only forwards the component, root and local field
   * count.
   */
  protected ActivityQmsPhotoApprovalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityQmsPhotoApprovalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQmsPhotoApprovalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Creates a new hierarchy of this layout, attached to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityQmsPhotoApprovalBinding>inflateInternal(inflater, R.layout.activity_qms_photo_approval, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQmsPhotoApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQmsPhotoApprovalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the new views unattached.
    return ViewDataBinding.<ActivityQmsPhotoApprovalBinding>inflateInternal(inflater, R.layout.activity_qms_photo_approval, null, false, component);
  }

  public static ActivityQmsPhotoApprovalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQmsPhotoApprovalBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of this layout; the cast relies on the layout id given.
    return (ActivityQmsPhotoApprovalBinding)bind(component, view, R.layout.activity_qms_photo_approval);
  }
}
