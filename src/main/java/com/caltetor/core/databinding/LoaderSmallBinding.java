/*
 * Holds the loader_small progress bar, kept in loginProgress, and its Status variable, and offers
 * the inflate and bind entry points for that layout. The concrete subclass implements setStatus
 * and turns the status into the bar's visibility.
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
 * Base binding for loader_small: a progress bar shown while the bound status is LOADING.
 */
public abstract class LoaderSmallBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loginProgress;

  /**
   * Should change only through setStatus, since that call both stores the value and requests the
   * rebind that updates the bar.
   */
  @Bindable
  protected Status mStatus;

  protected LoaderSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loginProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginProgress = loginProgress;
  }

  public abstract void setStatus(@Nullable Status status);

  @Nullable
  public Status getStatus() {
    return mStatus;
  }

  @NonNull
  public static LoaderSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LoaderSmallBinding>inflateInternal(inflater, R.layout.loader_small, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoaderSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToRoot is false, so the caller receives a detached root and
    // must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderSmallBinding bind(@NonNull View view) {
    // The view must be the root of loader_small.
    return (LoaderSmallBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.loader_small);
  }
}
