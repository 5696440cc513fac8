/*
 * Declares the binding type for activity_license_agreement. A WebView, a Toolbar, the
 * CoordinatorLayout root and three LinearLayouts (actionsContainer, btnAccept, btnDecline) are
 * exposed as final fields. A Status and a LicenseAgreementPresenter are held as bindable values
 * set through abstract setters. Static inflate and bind methods return instances built with the
 * default DataBindingComponent.
 */
package com.ralrimex.gtacv3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltetor.data.Status;
import com.ralrimex.gtacv3.R;
import com.ralrimex.gtacv3.ui.license.LicenseAgreementPresenter;

/**
 * Base binding for activity_license_agreement: the licence text with accept and decline.
 */
public abstract class ActivityLicenseAgreementBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final LinearLayout btnAccept;

  @NonNull
  public final LinearLayout btnDecline;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webview;

  @Bindable
  protected Status mStatus;

  /**
   * Protected so the subclass's setPresenter can assign it; getPresenter returns it as is, null
   * until then.
   */
  @Bindable
  protected LicenseAgreementPresenter mPresenter;

  /**
   * actionsContainer, btnAccept and btnDecline are all LinearLayouts, so only the argument order
   * keeps a subclass from storing one in another's field.
   */
  protected ActivityLicenseAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionsContainer,
      LinearLayout btnAccept,
      LinearLayout btnDecline,
      CoordinatorLayout container,
      Toolbar toolbar,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionsContainer = actionsContainer;
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.container = container;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  public abstract void setStatus(@Nullable Status status);

  @Nullable
  public Status getStatus() {
    return mStatus;
  }

  /**
   * Abstract; getPresenter only reads mPresenter, so an implementation has to assign it for the
   * getter to see the change.
   */
  public abstract void setPresenter(@Nullable LicenseAgreementPresenter presenter);

  @Nullable
  public LicenseAgreementPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityLicenseAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityLicenseAgreementBinding>inflateInternal(inflater, R.layout.activity_license_agreement, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLicenseAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the returned root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLicenseAgreementBinding bind(@NonNull View view) {
    // The view must be the root of activity_license_agreement.
    return (ActivityLicenseAgreementBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_license_agreement);
  }
}
