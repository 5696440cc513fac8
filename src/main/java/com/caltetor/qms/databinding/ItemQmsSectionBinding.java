/*
 * Declares the data-binding handle for the item_qms_section row, holding one bound
 * QMSTemplateEntity. No view fields are exposed, so callers reach the row only through the root
 * view and the template. Instances come from the inflate overloads or from bind. The concrete
 * subclass implements setTemplate and writes the template's name into the row.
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

import com.caltetor.data.local.entity.projectone.QMSTemplateEntity;
import com.caltetor.qms.R;

/**
 * Binding for item_qms_section: one section (template) row.
 */
public abstract class ItemQmsSectionBinding extends ViewDataBinding {
  /**
   * Null until setTemplate runs; getTemplate returns it as stored.
   */
  @Bindable
  protected QMSTemplateEntity mTemplate;

  protected ItemQmsSectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTemplate(@Nullable QMSTemplateEntity template);

  @Nullable
  public QMSTemplateEntity getTemplate() {
    return mTemplate;
  }

  @NonNull
  public static ItemQmsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQmsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches the new tree to root only when attachToRoot is true.
    return ViewDataBinding.<ItemQmsSectionBinding>inflateInternal(inflater, R.layout.item_qms_section, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQmsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQmsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemQmsSectionBinding>inflateInternal(inflater, R.layout.item_qms_section, null, false, component);
  }

  public static ItemQmsSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQmsSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_qms_section.
    return (ItemQmsSectionBinding)bind(component, view, R.layout.item_qms_section);
  }
}
