/*
 * Declares the binding type for one as-built photo cell. mItem holds the AsbuiltPhoto, and the
 * concrete subclass implements setItem to update the image and the status text. Its static inflate
 * and bind factories all resolve to the item_asbuilt_photo layout.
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

import com.caltetor.data.local.entity.projectone.AsbuiltPhoto;
import com.caltetor.qms.R;

/**
 * Binding for item_asbuilt_photo: one as-built photo cell.
 */
public abstract class ItemAsbuiltPhotoBinding extends ViewDataBinding {
  /**
   * Set only through the subclass's setItem; getItem returns it, and it is null before the first
   * set.
   */
  @Bindable
  protected AsbuiltPhoto mItem;

  protected ItemAsbuiltPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable AsbuiltPhoto item);

  @Nullable
  public AsbuiltPhoto getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component. root supplies the layout parameters, and attachToRoot
   * decides whether the cell is added to it.
   */
  @NonNull
  public static ItemAsbuiltPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAsbuiltPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAsbuiltPhotoBinding>inflateInternal(inflater, R.layout.item_asbuilt_photo, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent.
   */
  @NonNull
  public static ItemAsbuiltPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAsbuiltPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAsbuiltPhotoBinding>inflateInternal(inflater, R.layout.item_asbuilt_photo, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_asbuilt_photo, using the default component.
   */
  public static ItemAsbuiltPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAsbuiltPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAsbuiltPhotoBinding)bind(component, view, R.layout.item_asbuilt_photo);
  }
}
