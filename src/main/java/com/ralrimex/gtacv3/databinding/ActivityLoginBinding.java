/*
 * Declares the binding type for activity_login. Twelve views, including the username and password
 * fields, three Buttons and a FloatingActionButton, are exposed as final fields. Four bindable
 * values are kept: a LoginPresenter, an AppConfigResponse, a boolean languageEnabled and a
 * Resource. Each is read by a plain getter and written by an abstract setter that the concrete
 * subclass supplies. Static inflate and bind methods create or attach instances with the default
 * DataBindingComponent and the activity_login layout.
 */
package com.ralrimex.gtacv3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltetor.data.Resource;
import com.caltetor.data.remote.model.AppConfigResponse;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ralrimex.gtacv3.R;
import com.ralrimex.gtacv3.ui.login.LoginPresenter;

/**
 * Base binding for activity_login: the sign-in form and its buttons.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton btnLanguage;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnLoginAzure;

  @NonNull
  public final Button btnOktaLogin;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout emailLoginForm;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputEditText username;

  @Bindable
  protected LoginPresenter mPresenter;

  /**
   * May be null; getAppConfig hands back whatever the subclass last stored.
   */
  @Bindable
  protected AppConfigResponse mAppConfig;

  /**
   * A primitive, so it reads false until setLanguageEnabled stores a value, and unlike the other
   * variables it can never be null.
   */
  @Bindable
  protected boolean mLanguageEnabled;

  @Bindable
  protected Resource mResource;

  /**
   * Three Buttons and two TextInputEditTexts share types, so, for example, swapping username and
   * password in a subclass call would compile and misroute both fields; argument order is the only
   * check.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton btnLanguage,
      Button btnLogin,
      Button btnLoginAzure,
      Button btnOktaLogin,
      RelativeLayout container,
      LinearLayout emailLoginForm,
      TextView forgotPassword,
      ScrollView loginForm,
      ProgressBar loginProgress,
      ImageView logo,
      TextInputEditText password,
      TextInputEditText username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLanguage = btnLanguage;
    this.btnLogin = btnLogin;
    this.btnLoginAzure = btnLoginAzure;
    this.btnOktaLogin = btnOktaLogin;
    this.container = container;
    this.emailLoginForm = emailLoginForm;
    this.forgotPassword = forgotPassword;
    this.loginForm = loginForm;
    this.loginProgress = loginProgress;
    this.logo = logo;
    this.password = password;
    this.username = username;
  }

  public abstract void setPresenter(@Nullable LoginPresenter presenter);

  @Nullable
  public LoginPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setAppConfig(@Nullable AppConfigResponse appConfig);

  @Nullable
  public AppConfigResponse getAppConfig() {
    return mAppConfig;
  }

  /**
   * Takes a primitive boolean, so a caller holding a Boolean is unboxed at the call, and a null
   * there throws before the setter runs.
   */
  public abstract void setLanguageEnabled(boolean languageEnabled);

  public boolean getLanguageEnabled() {
    return mLanguageEnabled;
  }

  /**
   * Abstract like the other setters; getResource reads mResource, so an implementation must assign
   * it for the getter to reflect the change.
   */
  public abstract void setResource(@Nullable Resource resource);

  @Nullable
  public Resource getResource() {
    return mResource;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds the returned root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    // The view must be the root of activity_login.
    return (ActivityLoginBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_login);
  }
}
