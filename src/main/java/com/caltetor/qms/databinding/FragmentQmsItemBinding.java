/*
 * Declares the typed handle for the fragment_qms_item layout. It exposes the four views a caller
 * may touch directly and four bindable variables: site, checklist, template and resource. The
 * setters are abstract and left to the subclass that updates the views. Each getter returns only
 * its stored field, so a value read back is whatever was last passed to its setter, or null before
 * that. Instances come from the static inflate and bind helpers. These defer to ViewDataBinding
 * with this layout's resource id and, in the non-deprecated forms, the default
 * DataBindingComponent.
 */
package com.caltetor.qms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caltetor.data.Resource;
import com.caltetor.data.local.entity.projectone.QMSEntity;
import com.caltetor.data.local.entity.projectone.QMSTemplateEntity;
import com.caltetor.data.local.entity.projectone.SiteEntity;
import com.caltetor.qms.R;

/**
 * Binding for fragment_qms_item: the items of a section under a progress bar.
 */
public abstract class FragmentQmsItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  /**
   * Typed only as View, so callers get no progress-specific methods through this field.
   */
  @NonNull
  public final View progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @Bindable
  protected SiteEntity mSite;

  @Bindable
  protected QMSEntity mChecklist;

  @Bindable
  protected QMSTemplateEntity mTemplate;

  @Bindable
  protected Resource mResource;

  /**
   * The views arrive already found and cast. _localFieldCount is the number of observable fields
   * the subclass tracks.
   */
  protected FragmentQmsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name,
      View progress,
      RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.swipeRefreshView = swipeRefreshView;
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

  public abstract void setTemplate(@Nullable QMSTemplateEntity template);

  @Nullable
  public QMSTemplateEntity getTemplate() {
    return mTemplate;
  }

  public abstract void setResource(@Nullable Resource resource);

  @Nullable
  public Resource getResource() {
    return mResource;
  }

  @NonNull
  public static FragmentQmsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // LayoutInflater uses root for layout params even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQmsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQmsItemBinding>inflateInternal(inflater, R.layout.fragment_qms_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQmsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is inflated without a container's layout params and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQmsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentQmsItemBinding>inflateInternal(inflater, R.layout.fragment_qms_item, null, false, component);
  }

  public static FragmentQmsItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_qms_item instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQmsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed is this class's own layout.
    return (FragmentQmsItemBinding)bind(component, view, R.layout.fragment_qms_item);
  }
}
