/*
 * Declares the typed handle for the checklist layout: two public view references and four bindable
 * values (site id, checked-in flag, callback, resource), whose setters are abstract so the
 * subclass decides how a change reaches the views. Each static inflate and bind overload ends in
 * ViewDataBinding with R.layout.fragment_checklist. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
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
import com.caltetor.qms.R;
import com.caltetor.qms.ui.checklist.ChecklistFragmentCallback;

/**
 * Binding for fragment_checklist: the checklists of a site and its check-in button.
 */
public abstract class FragmentChecklistBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  /**
   * Getters read these fields directly, while writes go through the abstract setters so the
   * implementation can mark the view for rebinding.
   */
  @Bindable
  protected String mSiteId;

  @Bindable
  protected boolean mIsCheckedIn;

  @Bindable
  protected ChecklistFragmentCallback mCallback;

  @Bindable
  protected Resource mResource;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the checklist
   * implementation in this package passes 0.
   */
  protected FragmentChecklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshView = swipeRefreshView;
  }

  public abstract void setSiteId(@Nullable String siteId);

  @Nullable
  public String getSiteId() {
    return mSiteId;
  }

  public abstract void setIsCheckedIn(boolean isCheckedIn);

  public boolean getIsCheckedIn() {
    return mIsCheckedIn;
  }

  public abstract void setCallback(@Nullable ChecklistFragmentCallback callback);

  @Nullable
  public ChecklistFragmentCallback getCallback() {
    return mCallback;
  }

  public abstract void setResource(@Nullable Resource resource);

  @Nullable
  public Resource getResource() {
    return mResource;
  }

  @NonNull
  public static FragmentChecklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChecklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added under root; with false the caller attaches
    // the root view itself.
    return ViewDataBinding.<FragmentChecklistBinding>inflateInternal(inflater, R.layout.fragment_checklist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChecklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the tree is inflated detached and container layout params are not
    // applied.
    return ViewDataBinding.<FragmentChecklistBinding>inflateInternal(inflater, R.layout.fragment_checklist, null, false, component);
  }

  public static FragmentChecklistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChecklistBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view tree by layout id; the cast assumes the view came from
    // fragment_checklist.
    return (FragmentChecklistBinding)bind(component, view, R.layout.fragment_checklist);
  }
}
