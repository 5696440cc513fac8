/*
 * Holds the single WebView of the web view dialog layout and declares no bindable variables. The
 * inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.web_view_dialog_layout. The bind overloads cast the binding made for an existing view
 * of that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.caltetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltetor.core.R;

public abstract class WebViewDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final WebView webview;

  protected WebViewDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  @NonNull
  public static WebViewDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root still supplies layout parameters, but the WebView is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebViewDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebViewDialogLayoutBinding>inflateInternal(inflater, R.layout.web_view_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WebViewDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebViewDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated unattached and the caller must add
    // the returned root to a container itself.
    return ViewDataBinding.<WebViewDialogLayoutBinding>inflateInternal(inflater, R.layout.web_view_dialog_layout, null, false, component);
  }

  @NonNull
  public static WebViewDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebViewDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (WebViewDialogLayoutBinding)bind(component, view, R.layout.web_view_dialog_layout);
  }
}
