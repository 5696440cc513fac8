/*
 * Declares the views and the formDetail variable that a date row binding exposes, plus static ways
 * to inflate item_form_field_date or bind a view already inflated from it. The concrete subclass
 * supplies setFormDetail and the pass that writes the views, so callers work through this type and
 * the abstract setter.
 */
package com.ralrimex.form.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltetor.data.local.entity.projectone.FormDetail;
import com.ralrimex.form.R;

/**
 * Base binding for item_form_field_date, a row of the form field list; the variable is the field
 * shown.
 */
public abstract class ItemFormFieldDateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnHelp;

  @NonNull
  public final TextView textField;

  /**
   * Holds whatever setFormDetail last stored, null until then; getFormDetail hands back that same
   * reference.
   */
  @Bindable
  protected FormDetail mFormDetail;

  protected ItemFormFieldDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnHelp, TextView textField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHelp = btnHelp;
    this.textField = textField;
  }

  public abstract void setFormDetail(@Nullable FormDetail formDetail);

  @Nullable
  public FormDetail getFormDetail() {
    return mFormDetail;
  }

  @NonNull
  public static ItemFormFieldDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default binding component is passed, so any component set through
    // DataBindingUtil.setDefaultComponent applies to these rows too.
    return ViewDataBinding.<ItemFormFieldDateBinding>inflateInternal(inflater, R.layout.item_form_field_date, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFormFieldDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view comes back unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormFieldDateBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from item_form_field_date.
    return (ItemFormFieldDateBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_form_field_date);
  }
}
