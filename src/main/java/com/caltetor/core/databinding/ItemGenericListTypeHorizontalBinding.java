/*
 * Typed entry points for item_generic_list_type_horizontal: both inflate overloads and bind pass
 * that layout id with the default DataBindingComponent to ViewDataBinding and cast its result to
 * this type.
 */
package com.caltetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltetor.core.R;

/**
 * Base binding for item_generic_list_type_horizontal, a layout no screen of this build inflates.
 */
public abstract class ItemGenericListTypeHorizontalBinding extends ViewDataBinding {
  protected ItemGenericListTypeHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot true the view is added to root; with false root only supplies layout params,
   * and the caller adds the view.
   */
  @NonNull
  public static ItemGenericListTypeHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemGenericListTypeHorizontalBinding>inflateInternal(inflater, R.layout.item_generic_list_type_horizontal, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGenericListTypeHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Using the default component means adapters set through DataBindingUtil.setDefaultComponent
   * apply here too.
   */
  @NonNull
  public static ItemGenericListTypeHorizontalBinding bind(@NonNull View view) {
    // The view must be the root of item_generic_list_type_horizontal.
    return (ItemGenericListTypeHorizontalBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_generic_list_type_horizontal);
  }
}
