/*
 * Declares the binding type for activity_forgot_password. Two TextInputEditTexts, a reset Button,
 * a Toolbar and the CoordinatorLayout root are exposed as final fields. A Status and a
 * ForgotPasswordPresenter are held as bindable values whose setters a subclass implements.
 * Instances come from the static inflate or bind methods, which both use the default
 * DataBindingComponent and cast to this type.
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
import com.ralrimex.gtacv3.ui.password.ForgotPasswordPresenter;

/**
 * Base binding for activity_forgot_password: the reset-password form.
 */
public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnResetPassword;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final TextInputEditText emailAddress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputEditText userId;

  @Bindable
  protected Status mStatus;

  @Bindable
  protected ForgotPasswordPresenter mPresenter;

  /**
   * The two TextInputEditText parameters share a type, so a subclass that swaps emailAddress and
   * userId still compiles; argument order is the only guard.
   */
  protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnResetPassword,
      CoordinatorLayout container,
      TextInputEditText emailAddress,
      Toolbar toolbar,
      TextInputEditText userId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResetPassword = btnResetPassword;
    this.container = container;
    this.emailAddress = emailAddress;
    this.toolbar = toolbar;
    this.userId = userId;
  }

  /**
   * getStatus reads mStatus directly, so an implementation must assign that field for the getter
   * to reflect the new value; the same holds for setPresenter and mPresenter.
   */
  public abstract void setStatus(@Nullable Status status);

  @Nullable
  public Status getStatus() {
    return mStatus;
  }

  public abstract void setPresenter(@Nullable ForgotPasswordPresenter presenter);

  @Nullable
  public ForgotPasswordPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View view) {
    // The view must be the root of activity_forgot_password.
    return (ActivityForgotPasswordBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_forgot_password);
  }
}
