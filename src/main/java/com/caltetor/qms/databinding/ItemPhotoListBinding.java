/*
 * Declares the typed data-binding handle for the item_photo_list layout. It exposes the remove
 * button and holds the bound PhotoItem, while the concrete subclass does the view updates. An
 * instance comes from an inflate overload, which builds the view tree from the layout resource, or
 * from bind, which wraps a view that is already inflated. The overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated ones.
 */
package com.caltetor.qms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltetor.data.local.computed.PhotoItem;
import com.caltetor.qms.R;

/**
 * Binding for item_photo_list: a thumbnail of an attached photo with a remove button.
 */
public abstract class ItemPhotoListBinding extends ViewDataBinding {
  /**
   * Public so callers can attach listeners to the remove button directly; the constructor sets it
   * once and nothing reassigns it.
   */
  @NonNull
  public final ImageButton btnRemove;

  /**
   * Null until the subclass's setItem stores a photo; getItem returns it as stored.
   */
  @Bindable
  protected PhotoItem mItem;

  protected ItemPhotoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnRemove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemove = btnRemove;
  }

  public abstract void setItem(@Nullable PhotoItem item);

  @Nullable
  public PhotoItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPhotoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhotoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<ItemPhotoListBinding>inflateInternal(inflater, R.layout.item_photo_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhotoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view is not attached and gets no layout parameters from
    // a container.
    return ViewDataBinding.<ItemPhotoListBinding>inflateInternal(inflater, R.layout.item_photo_list, null, false, component);
  }

  public static ItemPhotoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPhotoListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_photo_list; the cast relies on that layout id producing
    // this binding type.
    return (ItemPhotoListBinding)bind(component, view, R.layout.item_photo_list);
  }
}
