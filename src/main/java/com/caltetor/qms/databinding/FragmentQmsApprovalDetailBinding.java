/*
 * Typed handle for the approval detail layout, exposing its photo list and three bindable values:
 * the QMS details entity, a photos resource and a name-value result. Setters are abstract for the
 * subclass to implement, and getters return the stored fields. Each static inflate or bind
 * overload ends in ViewDataBinding with R.layout.fragment_qms_approval_detail. The shorter
 * overloads supply DataBindingUtil.getDefaultComponent().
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

import com.caltetor.data.Resource;
import com.caltetor.data.local.computed.projectone.NameValuePair;
import com.caltetor.data.local.entity.projectone.QMSDetailsEntity;
import com.caltetor.qms.R;

/**
 * Binding for fragment_qms_approval_detail: an item under approval, its result and its photos.
 */
public abstract class FragmentQmsApprovalDetailBinding extends ViewDataBinding {
  /**
   * This is the only view exposed publicly; the implementation feeds it the photos resource.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Getters read these three fields directly, and writes go through the abstract setters.
   */
  @Bindable
  protected QMSDetailsEntity mItem;

  @Bindable
  protected Resource mPhotosResource;

  @Bindable
  protected NameValuePair mResult;

  /**
   * _localFieldCount is the count of observed fields; the implementation in this package passes 0.
   */
  protected FragmentQmsApprovalDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setItem(@Nullable QMSDetailsEntity item);

  @Nullable
  public QMSDetailsEntity getItem() {
    return mItem;
  }

  public abstract void setPhotosResource(@Nullable Resource photosResource);

  @Nullable
  public Resource getPhotosResource() {
    return mPhotosResource;
  }

  public abstract void setResult(@Nullable NameValuePair result);

  @Nullable
  public NameValuePair getResult() {
    return mResult;
  }

  @NonNull
  public static FragmentQmsApprovalDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQmsApprovalDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added under root.
    return ViewDataBinding.<FragmentQmsApprovalDetailBinding>inflateInternal(inflater, R.layout.fragment_qms_approval_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQmsApprovalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQmsApprovalDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached from any parent.
    return ViewDataBinding.<FragmentQmsApprovalDetailBinding>inflateInternal(inflater, R.layout.fragment_qms_approval_detail, null, false, component);
  }

  public static FragmentQmsApprovalDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQmsApprovalDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree came from fragment_qms_approval_detail.
    return (FragmentQmsApprovalDetailBinding)bind(component, view, R.layout.fragment_qms_approval_detail);
  }
}
