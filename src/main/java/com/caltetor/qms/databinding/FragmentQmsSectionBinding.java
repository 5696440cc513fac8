/*
 * Declares the typed handle for fragment_qms_section. It has two list and swipe pairs, one for the
 * checklist's sections and one for its punchlist, plus six bindable variables. These include a
 * callback, the submitted flag and a resource for each list. Setters are abstract so a subclass
 * can flag which views to refresh. Getters return the stored field as last set: null for the
 * objects and false for isSubmitted until set. The static inflate and bind helpers resolve
 * R.layout.fragment_qms_section and cast the binding ViewDataBinding returns.
 */
package com.caltetor.qms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caltetor.data.Resource;
import com.caltetor.data.local.entity.projectone.QMSEntity;
import com.caltetor.data.local.entity.projectone.SiteEntity;
import com.caltetor.qms.R;
import com.caltetor.qms.ui.qmssection.QMSSectionCallback;

/**
 * Binding for fragment_qms_section: the sections of a checklist, or its punchlist once submitted.
 */
public abstract class FragmentQmsSectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Fed from mResourcePunchlist, apart from recyclerView, which takes mResource.
   */
  @NonNull
  public final RecyclerView recyclerViewPunchlist;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  /**
   * Wraps the punchlist. Its visibility is kept opposite to swipeRefreshView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshView2;

  /**
   * Held for layout expressions. Its setter stores it and requests a rebind like any other
   * variable.
   */
  @Bindable
  protected QMSSectionCallback mCallback;

  @Bindable
  protected SiteEntity mSite;

  @Bindable
  protected QMSEntity mChecklist;

  /**
   * A primitive, so it reads false before any setter call, and setVariable must be given a Boolean
   * for it.
   */
  @Bindable
  protected boolean mIsSubmitted;

  @Bindable
  protected Resource mResource;

  /**
   * A second Resource, kept apart from mResource so each list tracks its own data.
   */
  @Bindable
  protected Resource mResourcePunchlist;

  /**
   * The views arrive already found and cast. _localFieldCount is the number of observable fields
   * the subclass tracks.
   */
  protected FragmentQmsSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      RecyclerView recyclerViewPunchlist,
      SwipeRefreshLayout swipeRefreshView,
      SwipeRefreshLayout swipeRefreshView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.recyclerViewPunchlist = recyclerViewPunchlist;
    this.swipeRefreshView = swipeRefreshView;
    this.swipeRefreshView2 = swipeRefreshView2;
  }

  public abstract void setCallback(@Nullable QMSSectionCallback callback);

  @Nullable
  public QMSSectionCallback getCallback() {
    return mCallback;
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
   * Takes a primitive, so the subclass never sees null for this flag.
   */
  public abstract void setIsSubmitted(boolean isSubmitted);

  public boolean getIsSubmitted() {
    return mIsSubmitted;
  }

  public abstract void setResource(@Nullable Resource resource);

  @Nullable
  public Resource getResource() {
    return mResource;
  }

  public abstract void setResourcePunchlist(@Nullable Resource resourcePunchlist);

  @Nullable
  public Resource getResourcePunchlist() {
    return mResourcePunchlist;
  }

  @NonNull
  public static FragmentQmsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. LayoutInflater takes layout params from root even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQmsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQmsSectionBinding>inflateInternal(inflater, R.layout.fragment_qms_section, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQmsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQmsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentQmsSectionBinding>inflateInternal(inflater, R.layout.fragment_qms_section, null, false, component);
  }

  public static FragmentQmsSectionBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_qms_section.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQmsSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed is this class's own layout.
    return (FragmentQmsSectionBinding)bind(component, view, R.layout.fragment_qms_section);
  }
}
