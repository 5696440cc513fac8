/*
 * Declares the gallery's views and its six bindable variables, plus the static factories that
 * create a binding from this layout. Each variable has a protected @Bindable field, a plain getter
 * here and an abstract setter that the subclass fills in. That way the base class can serve as the
 * binding type while the subclass reacts to each change. The inflate and bind overloads add
 * DataBindingUtil's default component when none is given.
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

import com.caltetor.data.local.entity.projectone.QMSDetailsEntity;
import com.caltetor.data.local.entity.projectone.QMSEntity;
import com.caltetor.data.local.entity.projectone.QMSPunchListEntity;
import com.caltetor.data.local.entity.projectone.SiteEntity;
import com.caltetor.qms.R;

/**
 * Binding for activity_photo_gallery: the photos of one item or punchlist.
 */
public abstract class ActivityPhotoGalleryBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Selects the heading source in the subclass: true reads mPunchlist, and false (the default)
   * reads mDetails.
   */
  @Bindable
  protected boolean mIsPunchlist;

  /**
   * Consulted only while mIsPunchlist is true; otherwise a punchlist set here changes nothing on
   * screen.
   */
  @Bindable
  protected QMSPunchListEntity mPunchlist;

  /**
   * Consulted only while mIsPunchlist is false.
   */
  @Bindable
  protected QMSDetailsEntity mDetails;

  @Bindable
  protected SiteEntity mSite;

  @Bindable
  protected QMSEntity mChecklist;

  /**
   * The photo list wrapped in a Resource; the subclass hands it to the RecyclerView as is.
   */
  @Bindable
  protected com.caltetor.data.Resource<java.util.List<com.caltetor.data.local.computed.PhotoItem>> mResource;

  /**
   * The views arrive already found by the subclass; the bindable fields stay at their defaults,
   * false and null, until a setter runs.
   */
  protected ActivityPhotoGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Abstract so the subclass can store the value, mark its dirty bit, notify observers and request
   * a refresh in one call.
   */
  public abstract void setIsPunchlist(boolean isPunchlist);

  /**
   * Returns the stored value only; it does not trigger any refresh.
   */
  public boolean getIsPunchlist() {
    return mIsPunchlist;
  }

  public abstract void setPunchlist(@Nullable QMSPunchListEntity punchlist);

  @Nullable
  public QMSPunchListEntity getPunchlist() {
    return mPunchlist;
  }

  public abstract void setDetails(@Nullable QMSDetailsEntity details);

  @Nullable
  public QMSDetailsEntity getDetails() {
    return mDetails;
  }

  public abstract void setSite(@Nullable SiteEntity site);

  @Nullable
  public SiteEntity getSite() {
    return mSite;
  }

  public abstract void setChecklist(@Nullable QMSEntity checklist);

  @Nullable
  public QMSEntity getChecklist() {
    return mChecklist;
  }

  /**
   * The subclass hands this value to the list's binding adapter unchanged, null included.
   */
  public abstract void setResource(@Nullable com.caltetor.data.Resource<java.util.List<com.caltetor.data.local.computed.PhotoItem>> resource);

  @Nullable
  public com.caltetor.data.Resource<java.util.List<com.caltetor.data.local.computed.PhotoItem>> getResource() {
    return mResource;
  }

  @NonNull
  public static ActivityPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflate overloads reach inflateInternal with this layout id, differing only in parent
    // and attach handling.
    return ViewDataBinding.<ActivityPhotoGalleryBinding>inflateInternal(inflater, R.layout.activity_photo_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching; the caller places the returned root.
    return ViewDataBinding.<ActivityPhotoGalleryBinding>inflateInternal(inflater, R.layout.activity_photo_gallery, null, false, component);
  }

  public static ActivityPhotoGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a tree already inflated from this layout; the layout id selects the binding to build.
    return (ActivityPhotoGalleryBinding)bind(component, view, R.layout.activity_photo_gallery);
  }
}
