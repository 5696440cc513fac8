/*
 * Declares the binding type for activity_profile: a CoordinatorLayout root, an ImageView and a
 * Toolbar are exposed as final fields, and a single User is kept as the bindable value. setUser is
 * abstract, so the concrete subclass controls how a new user is stored and shown. getUser returns
 * the protected field, and static inflate and bind methods create or attach instances with the
 * default DataBindingComponent.
 */
package com.ralrimex.gtacv3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltetor.data.local.entity.User;
import com.ralrimex.gtacv3.R;

/**
 * Base binding for activity_profile: the signed-in user's profile.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setUser assigns it; getUser returns it unchanged.
   */
  @Bindable
  protected User mUser;

  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout container,
      ImageView imageView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imageView = imageView;
    this.toolbar = toolbar;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the returned root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View view) {
    // The view must be the root of activity_profile.
    return (ActivityProfileBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_profile);
  }
}
