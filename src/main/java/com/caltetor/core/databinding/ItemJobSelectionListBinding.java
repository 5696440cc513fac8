/*
 * Typed entry points for item_job_selection_list: both inflate overloads and bind pass that layout
 * id and the default DataBindingComponent to ViewDataBinding, then cast the binding returned to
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
 * Base binding for item_job_selection_list, a layout no screen of this build inflates.
 */
public abstract class ItemJobSelectionListBinding extends ViewDataBinding {
  /**
   * The observed field count comes from the subclass, which passes 0.
   */
  protected ItemJobSelectionListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * attachToRoot true adds the view to root; false only borrows root's layout params.
   */
  @NonNull
  public static ItemJobSelectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemJobSelectionListBinding>inflateInternal(inflater, R.layout.item_job_selection_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and no attaching; the root's layout_ attributes have nothing to resolve against.
   */
  @NonNull
  public static ItemJobSelectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobSelectionListBinding bind(@NonNull View view) {
    // The view must be the root of item_job_selection_list.
    return (ItemJobSelectionListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_job_selection_list);
  }
}
