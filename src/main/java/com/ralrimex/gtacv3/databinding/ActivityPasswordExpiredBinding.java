/*
 * Declares the binding type for activity_password_expired. Current, new and confirm
 * TextInputEditTexts, a change-password Button, a Toolbar and the CoordinatorLayout root are
 * exposed as final fields. A Status and a PasswordExpiredPresenter are kept as bindable values
 * behind abstract setters and plain getters. Static inflate and bind methods create or attach
 * instances with the default DataBindingComponent.
 */
package com.ralrimex.gtacv3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltetor.data.Status;
import com.google.android.material.textfield.TextInputEditText;
import com.ralrimex.gtacv3.R;
import com.ralrimex.gtacv3.ui.password.PasswordExpiredPresenter;

/**
 * Base binding for activity_password_expired: the form that replaces an expired password.
 */
public abstract class ActivityPasswordExpiredBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final TextInputEditText confirmPassword;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final TextInputEditText currentPassword;

  @NonNull
  public final TextInputEditText newPassword;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected Status mStatus;

  @Bindable
  protected PasswordExpiredPresenter mPresenter;

  /**
   * confirmPassword, currentPassword and newPassword share a type and sit in alphabetical rather
   * than form order, so a subclass must follow this parameter list exactly; a swap would compile
   * and mix up the fields.
   */
  protected ActivityPasswordExpiredBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnChangePassword,
      TextInputEditText confirmPassword,
      CoordinatorLayout container,
      TextInputEditText currentPassword,
      TextInputEditText newPassword,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangePassword = btnChangePassword;
    this.confirmPassword = confirmPassword;
    this.container = container;
    this.currentPassword = currentPassword;
    this.newPassword = newPassword;
    this.toolbar = toolbar;
  }

  /**
   * Abstract; getStatus reads mStatus, so an implementation must assign it for the getter to
   * reflect the change, and the same applies to setPresenter and mPresenter.
   */
  public abstract void setStatus(@Nullable Status status);

  @Nullable
  public Status getStatus() {
    return mStatus;
  }

  public abstract void setPresenter(@Nullable PasswordExpiredPresenter presenter);

  @Nullable
  public PasswordExpiredPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityPasswordExpiredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false leaves the inflated view detached, with root only lending layout
    // parameters.
    return ViewDataBinding.<ActivityPasswordExpiredBinding>inflateInternal(inflater, R.layout.activity_password_expired, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPasswordExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordExpiredBinding bind(@NonNull View view) {
    // The view must be the root of activity_password_expired.
    return (ActivityPasswordExpiredBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_password_expired);
  }
}
