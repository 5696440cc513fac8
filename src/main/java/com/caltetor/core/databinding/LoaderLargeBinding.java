/*
 * Holds the loader_large progress bar and its Status variable, and offers the inflate and bind
 * entry points for that layout. The concrete subclass implements setStatus and drives the bar's
 * visibility from it.
 */
package com.caltetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltetor.core.R;
import com.caltetor.data.Status;

/**
 * Base binding for loader_large: a large progress bar shown while the bound status is LOADING.
 */
public abstract class LoaderLargeBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Meant to be set through setStatus, which also schedules the visibility update. Assigning the
   * field directly does not rebind.
   */
  @Bindable
  protected Status mStatus;

  protected LoaderLargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  public abstract void setStatus(@Nullable Status status);

  @Nullable
  public Status getStatus() {
    return mStatus;
  }

  @NonNull
  public static LoaderLargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LoaderLargeBinding>inflateInternal(inflater, R.layout.loader_large, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoaderLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // The bar is inflated with no parent and is not attached, so the caller must add the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderLargeBinding bind(@NonNull View view) {
    // The view must be the root of loader_large.
    return (LoaderLargeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.loader_large);
  }
}
