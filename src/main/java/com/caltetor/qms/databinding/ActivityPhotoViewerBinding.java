/*
 * Exposes typed, final references to the five views of the activity_photo_viewer layout, along
 * with the static entry points that create a binding or look one up. The short inflate and bind
 * overloads fill in DataBindingUtil.getDefaultComponent() and forward to the overloads that take a
 * component. Those overloads hand R.layout.activity_photo_viewer to the ViewDataBinding base. A
 * concrete subclass finds the views and passes them to the protected constructor, so each field is
 * set once before any caller sees the instance.
 */
package com.caltetor.qms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.caltetor.qms.R;

/**
 * Binding for activity_photo_viewer: a pager with previous and next buttons.
 */
public abstract class ActivityPhotoViewerBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final ImageButton next;

  @NonNull
  public final ImageButton prev;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only subclasses call this. Each view argument must already be the matching view of the
   * inflated layout, because the fields are final and never reassigned.
   */
  protected ActivityPhotoViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout container,
      ViewPager mViewPager,
      ImageButton next,
      ImageButton prev,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.mViewPager = mViewPager;
    this.next = next;
    this.prev = prev;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityPhotoViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the result always wraps a fresh activity_photo_viewer
    // hierarchy. That hierarchy is attached to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityPhotoViewerBinding>inflateInternal(inflater, R.layout.activity_photo_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhotoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the new views are attached nowhere, so the caller must place
    // getRoot() itself.
    return ViewDataBinding.<ActivityPhotoViewerBinding>inflateInternal(inflater, R.layout.activity_photo_viewer, null, false, component);
  }

  public static ActivityPhotoViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoViewerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast to this type relies on the layout
    // id passed.
    return (ActivityPhotoViewerBinding)bind(component, view, R.layout.activity_photo_viewer);
  }
}
