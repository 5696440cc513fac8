/*
 * Declares the binding type for the submit row of the form field list. It exposes the button as
 * btnSubmit so callers can attach listeners, keeps the FormDetail variable, and provides inflate
 * and bind entry points for item_form_field_submit.
 */
package com.ralrimex.form.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltetor.data.local.entity.projectone.FormDetail;
import com.ralrimex.form.R;

/**
 * Base binding for item_form_field_submit, a row of the form field list; the variable is the field
 * shown.
 */
public abstract class ItemFormFieldSubmitBinding extends ViewDataBinding {
  /**
   * Public so a caller can set a click listener on it directly; this binding never sets one.
   */
  @NonNull
  public final Button btnSubmit;

  /**
   * The subclass uses only the label of this FormDetail, as the button text.
   */
  @Bindable
  protected FormDetail mFormDetail;

  protected ItemFormFieldSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
  }

  public abstract void setFormDetail(@Nullable FormDetail formDetail);

  @Nullable
  public FormDetail getFormDetail() {
    return mFormDetail;
  }

  @NonNull
  public static ItemFormFieldSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the caller decides when the row joins its parent.
    return ViewDataBinding.<ItemFormFieldSubmitBinding>inflateInternal(inflater, R.layout.item_form_field_submit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFormFieldSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormFieldSubmitBinding bind(@NonNull View view) {
    // The view passed in must have been inflated from item_form_field_submit.
    return (ItemFormFieldSubmitBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_form_field_submit);
  }
}
