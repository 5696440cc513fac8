/*
 * Declares the data-binding handle for the item_qms_item_list row. It exposes the tick box and
 * holds the bound QMSDetailsEntity; the concrete subclass implements setItem and fills the views.
 * Instances come from the inflate overloads, which build the layout resource, or from bind, which
 * wraps an already inflated view. The overloads without a component argument use DataBindingUtil's
 * default component.
 */
package com.caltetor.qms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltetor.data.local.entity.projectone.QMSDetailsEntity;
import com.caltetor.qms.R;

/**
 * Binding for item_qms_item_list: a checklist item with its tick box and result.
 */
public abstract class ItemQmsItemListBinding extends ViewDataBinding {
  /**
   * Public so callers can listen to the box; the subclass sets its checked state from the item's
   * completion.
   */
  @NonNull
  public final CheckBox checkbox;

  /**
   * Null until setItem runs; getItem returns it as stored.
   */
  @Bindable
  protected QMSDetailsEntity mItem;

  protected ItemQmsItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
  }

  public abstract void setItem(@Nullable QMSDetailsEntity item);

  @Nullable
  public QMSDetailsEntity getItem() {
    return mItem;
  }

  @NonNull
  public static ItemQmsItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQmsItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches the new tree to root only when attachToRoot is true.
    return ViewDataBinding.<ItemQmsItemListBinding>inflateInternal(inflater, R.layout.item_qms_item_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQmsItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQmsItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemQmsItemListBinding>inflateInternal(inflater, R.layout.item_qms_item_list, null, false, component);
  }

  public static ItemQmsItemListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQmsItemListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_qms_item_list.
    return (ItemQmsItemListBinding)bind(component, view, R.layout.item_qms_item_list);
  }
}
