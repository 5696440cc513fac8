/*
 * Declares the views and the bindable Resource of the site-details layout, which the implementing
 * binding fills in, plus factory methods that inflate or attach that layout through the default
 * binding component. Callers read container, recyclerView and toolbar directly and set the
 * resource through setResource, which only the implementing class defines.
 */
package com.caltetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltetor.core.R;
import com.caltetor.data.Resource;

/**
 * Base binding for activity_site_details: the details of one site as label/value rows.
 */
public abstract class ActivitySiteDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected Resource mResource;

  protected ActivitySiteDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container,
      RecyclerView recyclerView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setResource(@Nullable Resource resource);

  @Nullable
  public Resource getResource() {
    return mResource;
  }

  @NonNull
  public static ActivitySiteDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivitySiteDetailsBinding>inflateInternal(inflater, R.layout.activity_site_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySiteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false returns the view detached, and its root layout parameters
    // are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySiteDetailsBinding bind(@NonNull View view) {
    // The view must be the root of activity_site_details.
    return (ActivitySiteDetailsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_site_details);
  }
}
