/*
 * Typed entry points for item_generic_list_type_link: each inflate and bind gives ViewDataBinding
 * that layout id and the default DataBindingComponent, then casts the returned binding to this
 * type.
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
 * Base binding for item_generic_list_type_link, a layout no screen of this build inflates.
 */
public abstract class ItemGenericListTypeLinkBinding extends ViewDataBinding {
  /**
   * The count of observed fields comes from the subclass, which passes 0.
   */
  protected ItemGenericListTypeLinkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * attachToRoot true adds the view to root; false only borrows its layout params.
   */
  @NonNull
  public static ItemGenericListTypeLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemGenericListTypeLinkBinding>inflateInternal(inflater, R.layout.item_generic_list_type_link, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and no attaching; the root's layout_ attributes have nothing to resolve against.
   */
  @NonNull
  public static ItemGenericListTypeLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenericListTypeLinkBinding bind(@NonNull View view) {
    // The view must be the root of item_generic_list_type_link.
    return (ItemGenericListTypeLinkBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_generic_list_type_link);
  }
}
