/*
 * Binding for activity_sample_photo_gallery. It holds typed, final references to the coordinator
 * root, the photo list, its pull-to-refresh wrapper and the toolbar, plus one bindable variable: a
 * Resource wrapping a list of PhotoItem. Callers set the variable through setResource, which the
 * concrete subclass implements so that the list view is refreshed on the next binding pass.
 * getResource returns whatever was last set. The inflate and bind overloads forward the default
 * component and name R.layout.activity_sample_photo_gallery.
 */
package com.caltetor.qms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caltetor.qms.R;

/**
 * Binding for activity_sample_photo_gallery: the sample photos of one item.
 */
public abstract class ActivitySamplePhotoGalleryBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written only by the subclass's setResource. It is null until the first call and may be set
   * back to null.
   */
  @Bindable
  protected com.caltetor.data.Resource<java.util.List<com.caltetor.data.local.computed.PhotoItem>> mResource;

  /**
   * The views arrive already located by the subclass. The variable is not a parameter and stays
   * null here.
   */
  protected ActivitySamplePhotoGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout container,
      RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.swipeRefreshView = swipeRefreshView;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the subclass, which stores the value in mResource and schedules a rebind so the
   * list picks it up.
   */
  public abstract void setResource(@Nullable com.caltetor.data.Resource<java.util.List<com.caltetor.data.local.computed.PhotoItem>> resource);

  @Nullable
  public com.caltetor.data.Resource<java.util.List<com.caltetor.data.local.computed.PhotoItem>> getResource() {
    return mResource;
  }

  @NonNull
  public static ActivitySamplePhotoGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySamplePhotoGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Builds a fresh hierarchy of this layout with the given component; the resource variable
    // starts out null until it is set.
    return ViewDataBinding.<ActivitySamplePhotoGalleryBinding>inflateInternal(inflater, R.layout.activity_sample_photo_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySamplePhotoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySamplePhotoGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySamplePhotoGalleryBinding>inflateInternal(inflater, R.layout.activity_sample_photo_gallery, null, false, component);
  }

  public static ActivitySamplePhotoGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySamplePhotoGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast depends on the layout id passed.
    return (ActivitySamplePhotoGalleryBinding)bind(component, view, R.layout.activity_sample_photo_gallery);
  }
}
