/*
 * Declares the binding type for one as-built coordinate row. It holds the bound AsbuiltCoordinate
 * in mItem and leaves setItem to the concrete subclass, which writes the view. Its static inflate
 * and bind factories all resolve to the item_asbuilt_coordinate layout.
 */
package com.caltetor.qms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltetor.data.local.entity.projectone.AsbuiltCoordinate;
import com.caltetor.qms.R;

/**
 * Binding for item_asbuilt_coordinate: one marked point of an as-built photo.
 */
public abstract class ItemAsbuiltCoordinateBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setItem and returned by getItem; it is null until an item is set.
   */
  @Bindable
  protected AsbuiltCoordinate mItem;

  protected ItemAsbuiltCoordinateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable AsbuiltCoordinate item);

  @Nullable
  public AsbuiltCoordinate getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component. root supplies the layout parameters, and attachToRoot
   * decides whether the row is also added to it.
   */
  @NonNull
  public static ItemAsbuiltCoordinateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAsbuiltCoordinateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAsbuiltCoordinateBinding>inflateInternal(inflater, R.layout.item_asbuilt_coordinate, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static ItemAsbuiltCoordinateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAsbuiltCoordinateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAsbuiltCoordinateBinding>inflateInternal(inflater, R.layout.item_asbuilt_coordinate, null, false, component);
  }

  /**
   * For a view already inflated from item_asbuilt_coordinate; the result is cast to this type.
   */
  public static ItemAsbuiltCoordinateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAsbuiltCoordinateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAsbuiltCoordinateBinding)bind(component, view, R.layout.item_asbuilt_coordinate);
  }
}
