/*
 * Declares the binding type for activity_landing. Six views, from the LinearLayout container to a
 * ShimmerFrameLayout, are exposed as final fields, and a Status plus a String of activity text are
 * kept as bindable values. The setters are abstract, so the concrete subclass decides how a new
 * value is stored and when views refresh, while the getters just return the protected fields.
 */
package com.ralrimex.gtacv3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltetor.data.Status;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralrimex.gtacv3.R;

/**
 * Base binding for activity_landing: the start-up splash with its progress text.
 */
public abstract class ActivityLandingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout emailLoginForm;

  @NonNull
  public final ProgressBar initProgress;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @Bindable
  protected Status mStatus;

  /**
   * Null until setActivityText assigns it; getActivityText returns it unchanged.
   */
  @Bindable
  protected String mActivityText;

  /**
   * container and emailLoginForm are both LinearLayouts, so a subclass passing them in the wrong
   * order would compile and silently swap the fields.
   */
  protected ActivityLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container,
      LinearLayout emailLoginForm,
      ProgressBar initProgress,
      ScrollView loginForm,
      ImageView logo,
      ShimmerFrameLayout shimmerViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.emailLoginForm = emailLoginForm;
    this.initProgress = initProgress;
    this.loginForm = loginForm;
    this.logo = logo;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  public abstract void setStatus(@Nullable Status status);

  @Nullable
  public Status getStatus() {
    return mStatus;
  }

  public abstract void setActivityText(@Nullable String activityText);

  @Nullable
  public String getActivityText() {
    return mActivityText;
  }

  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates activity_landing with the default DataBindingComponent. With
    // attachToRoot true the new view is added to root; with false, root is used only for layout
    // parameters.
    return ViewDataBinding.<ActivityLandingBinding>inflateInternal(inflater, R.layout.activity_landing, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandingBinding bind(@NonNull View view) {
    // The view must be the root of activity_landing.
    return (ActivityLandingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_landing);
  }
}
