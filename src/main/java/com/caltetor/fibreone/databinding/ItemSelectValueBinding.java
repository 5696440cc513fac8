/*
 * Declares the typed view holder for item_select_value: the root ConstraintLayout and the TextView
 * item, each assigned once in the constructor. Static factories either inflate the layout or bind
 * an already inflated root. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call inflateInternal or bind
 * with the layout id and cast the result.
 */
package com.caltetor.fibreone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltetor.fibreone.R;

/**
 * Binding class for R.layout.item_select_value.
 */
public abstract class ItemSelectValueBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView item;

  protected ItemSelectValueBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ConstraintLayout container, @NonNull TextView item) {
    // _localFieldCount goes straight to ViewDataBinding, which tracks that many observable fields
    // for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.item = item;
  }

  @NonNull
  public static ItemSelectValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root's LayoutParams are still applied but
    // the view is not added. With true, the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * see {@link LayoutInflater#inflate(int, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemSelectValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSelectValueBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_select_value, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.item_select_value without a parent.
   */
  @Deprecated
  @NonNull
  public static ItemSelectValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout_ attributes on the layout's root cannot be turned into LayoutParams
    // at inflation time.
    return (ItemSelectValueBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_select_value, null, false, component);
  }

  /**
   * Returns the binding for a view inflated from R.layout.item_select_value.
   *
   * @param view the root view of R.layout.item_select_value.
   */
  @NonNull
  public static ItemSelectValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for a view inflated from R.layout.item_select_value.
   *
   * @param view the root view of R.layout.item_select_value.
   */
  @Deprecated
  @NonNull
  public static ItemSelectValueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_select_value. The component lets a custom
    // DataBindingComponent supply binding adapters.
    return (ItemSelectValueBinding)bind(component, view, R.layout.item_select_value);
  }
}
