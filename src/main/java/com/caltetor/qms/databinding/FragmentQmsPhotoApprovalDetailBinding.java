/*
 * Declares the entry points for the fragment_qms_photo_approval_detail layout. There are two
 * inflate forms taking a parent, two without one, and two bind forms for a view inflated
 * elsewhere. Each non-deprecated form passes the default DataBindingComponent to its deprecated
 * twin, which asks ViewDataBinding for the binding of this layout id and returns it typed as this
 * class.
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
 * Binding for fragment_qms_photo_approval_detail; the layout has no views or variables of its own to bind.
 */
public abstract class FragmentQmsPhotoApprovalDetailBinding extends ViewDataBinding {
  protected FragmentQmsPhotoApprovalDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Only the component, the root and the count of observed fields reach the base class, as there
    // are no views to hand up.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentQmsPhotoApprovalDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is looked up at each call, not stored.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQmsPhotoApprovalDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQmsPhotoApprovalDetailBinding>inflateInternal(inflater, R.layout.fragment_qms_photo_approval_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQmsPhotoApprovalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQmsPhotoApprovalDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentQmsPhotoApprovalDetailBinding>inflateInternal(inflater, R.layout.fragment_qms_photo_approval_detail, null, false, component);
  }

  public static FragmentQmsPhotoApprovalDetailBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQmsPhotoApprovalDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed is this class's own layout.
    return (FragmentQmsPhotoApprovalDetailBinding)bind(component, view, R.layout.fragment_qms_photo_approval_detail);
  }
}
