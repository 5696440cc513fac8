/*
 * Gives typed access to the include_read_only_mark layout, which exposes no views or bindable
 * values. The inflate overloads and bind all pass the layout resource and the default
 * DataBindingComponent to ViewDataBinding, and the one-argument inflate uses a null parent without
 * attaching, so its root comes back detached.
 */
package com.ralrimex.assetone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrimex.assetone.R;

/**
 * Base binding for include_read_only_mark, a layout no screen of this build inflates.
 */
public abstract class IncludeReadOnlyMarkBinding extends ViewDataBinding {
  /**
   * Keeps no state of its own; the subclass decides the observed field count passed up.
   */
  protected IncludeReadOnlyMarkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IncludeReadOnlyMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<IncludeReadOnlyMarkBinding>inflateInternal(inflater, R.layout.include_read_only_mark, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeReadOnlyMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeReadOnlyMarkBinding bind(@NonNull View view) {
    // The view must be the root of include_read_only_mark.
    return (IncludeReadOnlyMarkBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.include_read_only_mark);
  }
}
