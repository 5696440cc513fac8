/*
 * Provides a binding handle for R.layout.content_scrolling, a layout with no id-mapped views and
 * no variables. The class therefore offers only the inflate and bind entry points, plus the root
 * that ViewDataBinding exposes.
 */
package com.ralrimex.gtacv3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrimex.gtacv3.R;

/**
 * Base binding for content_scrolling: a layout no screen of this build inflates.
 */
public abstract class ContentScrollingBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, so callers reach the tree only through getRoot.
   */
  protected ContentScrollingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ContentScrollingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as the default at call time.
    return ViewDataBinding.<ContentScrollingBinding>inflateInternal(inflater, R.layout.content_scrolling, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentScrollingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentScrollingBinding bind(@NonNull View view) {
    // The view must be the root of content_scrolling.
    return (ContentScrollingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.content_scrolling);
  }
}
