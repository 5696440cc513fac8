/*
 * Declares the data-binding handle for the item_qms_section_punchlist row, holding one bound
 * QMSPunchListEntity. No view fields are exposed; callers reach the row only through the root view
 * and the bound entity. Instances come from the inflate overloads, which build the layout
 * resource, or from bind, which wraps an already inflated view. The concrete subclass implements
 * setPunchlist and renders the entity.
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

import com.caltetor.data.local.entity.projectone.QMSPunchListEntity;
import com.caltetor.qms.R;

/**
 * Binding for item_qms_section_punchlist: one punchlist row.
 */
public abstract class ItemQmsSectionPunchlistBinding extends ViewDataBinding {
  /**
   * Null until setPunchlist runs; getPunchlist returns it as stored.
   */
  @Bindable
  protected QMSPunchListEntity mPunchlist;

  protected ItemQmsSectionPunchlistBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPunchlist(@Nullable QMSPunchListEntity punchlist);

  @Nullable
  public QMSPunchListEntity getPunchlist() {
    return mPunchlist;
  }

  @NonNull
  public static ItemQmsSectionPunchlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQmsSectionPunchlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches the new tree to root only when attachToRoot is true.
    return ViewDataBinding.<ItemQmsSectionPunchlistBinding>inflateInternal(inflater, R.layout.item_qms_section_punchlist, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQmsSectionPunchlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQmsSectionPunchlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemQmsSectionPunchlistBinding>inflateInternal(inflater, R.layout.item_qms_section_punchlist, null, false, component);
  }

  public static ItemQmsSectionPunchlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQmsSectionPunchlistBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_qms_section_punchlist.
    return (ItemQmsSectionPunchlistBinding)bind(component, view, R.layout.item_qms_section_punchlist);
  }
}
