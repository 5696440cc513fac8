/*
 * Binding for fragment_asbuilt. It holds typed, final references to the photo RecyclerView and its
 * SwipeRefreshLayout, plus four bindable variables: a callback, a site, a checklist and a raw
 * Resource. Each variable has an abstract setter, which the concrete subclass implements to store
 * the value and schedule a rebind. Each also has a getter that returns the stored value, which is
 * null until first set. The inflate and bind overloads forward the default component and name
 * R.layout.fragment_asbuilt.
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
import com.caltetor.qms.ui.asbuilt.AsbuiltFragmentCallback;

/**
 * Binding for fragment_asbuilt: the as-built photos of a checklist and the upload button.
 */
public abstract class FragmentAsbuiltBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  /**
   * The subclass's click handler reads this at click time, so it calls whichever callback is
   * current when the button is pressed.
   */
  @Bindable
  protected AsbuiltFragmentCallback mCallback;

  /**
   * Supplies the site label's text, and a null site gives the label null text.
   */
  @Bindable
  protected SiteEntity mSite;

  @Bindable
  protected QMSEntity mChecklist;

  /**
   * A raw type, so any Resource is accepted and handed to ListBindingAdapter.setResource as is.
   */
  @Bindable
  protected Resource mResource;

  /**
   * Only the two views that callers reference are passed, and the variables start out null.
   */
  protected FragmentAsbuiltBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshView = swipeRefreshView;
  }

  public abstract void setCallback(@Nullable AsbuiltFragmentCallback callback);

  @Nullable
  public AsbuiltFragmentCallback getCallback() {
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

  public abstract void setResource(@Nullable Resource resource);

  @Nullable
  public Resource getResource() {
    return mResource;
  }

  @NonNull
  public static FragmentAsbuiltBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAsbuiltBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Builds a fresh hierarchy of this layout; every variable is null until set.
    return ViewDataBinding.<FragmentAsbuiltBinding>inflateInternal(inflater, R.layout.fragment_asbuilt, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAsbuiltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAsbuiltBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAsbuiltBinding>inflateInternal(inflater, R.layout.fragment_asbuilt, null, false, component);
  }

  public static FragmentAsbuiltBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAsbuiltBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast depends on that id.
    return (FragmentAsbuiltBinding)bind(component, view, R.layout.fragment_asbuilt);
  }
}
