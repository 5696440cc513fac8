/*
 * Typed handle for the photo page layout, exposing the remarks panel and two bindable values, a
 * photo item and a click callback, whose setters are abstract for the subclass. Every inflate and
 * bind overload resolves to R.layout.fragment_photo. Those without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.caltetor.qms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltetor.data.local.computed.PhotoItem;
import com.caltetor.qms.R;
import com.caltetor.qms.ui.gallery.PhotoFragmentCallback;

/**
 * Binding for fragment_photo: one page of the photo viewer with its remarks panel.
 */
public abstract class FragmentPhotoBinding extends ViewDataBinding {
  /**
   * Exposed to callers directly; the implementation in this package binds no value to it.
   */
  @NonNull
  public final LinearLayout photoRemarks;

  @Bindable
  protected PhotoItem mItem;

  @Bindable
  protected PhotoFragmentCallback mCallback;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the photo implementation
   * passes 0.
   */
  protected FragmentPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout photoRemarks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoRemarks = photoRemarks;
  }

  public abstract void setItem(@Nullable PhotoItem item);

  @Nullable
  public PhotoItem getItem() {
    return mItem;
  }

  public abstract void setCallback(@Nullable PhotoFragmentCallback callback);

  @Nullable
  public PhotoFragmentCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added under root; with false the caller adds the root
    // view itself.
    return ViewDataBinding.<FragmentPhotoBinding>inflateInternal(inflater, R.layout.fragment_photo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is inflated detached.
    return ViewDataBinding.<FragmentPhotoBinding>inflateInternal(inflater, R.layout.fragment_photo, null, false, component);
  }

  public static FragmentPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree; the cast assumes it was inflated from fragment_photo.
    return (FragmentPhotoBinding)bind(component, view, R.layout.fragment_photo);
  }
}
