/*
 * Declares what a lookup table row binding offers: the lookupData text view and the formDetail
 * variable. Static methods inflate item_form_field_lookup_table or bind a view already inflated
 * from it. Writing the row is left to the implementation of the abstract setFormDetail.
 */
package com.ralrimex.form.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltetor.data.local.entity.projectone.FormDetail;
import com.ralrimex.form.R;

/**
 * Base binding for item_form_field_lookup_table, a row of the form field list; the variable is the
 * field shown.
 */
public abstract class ItemFormFieldLookupTableBinding extends ViewDataBinding {
  @NonNull
  public final TextView lookupData;

  /**
   * Holds the last FormDetail passed to setFormDetail, null before that; getFormDetail returns the
   * same reference.
   */
  @Bindable
  protected FormDetail mFormDetail;

  protected ItemFormFieldLookupTableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView lookupData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lookupData = lookupData;
  }

  public abstract void setFormDetail(@Nullable FormDetail formDetail);

  @Nullable
  public FormDetail getFormDetail() {
    return mFormDetail;
  }

  @NonNull
  public static ItemFormFieldLookupTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default binding component, so a component set through
    // DataBindingUtil.setDefaultComponent is honoured.
    return ViewDataBinding.<ItemFormFieldLookupTableBinding>inflateInternal(inflater, R.layout.item_form_field_lookup_table, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFormFieldLookupTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row is returned unattached and no parent's layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormFieldLookupTableBinding bind(@NonNull View view) {
    // The cast assumes the view came from item_form_field_lookup_table.
    return (ItemFormFieldLookupTableBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_form_field_lookup_table);
  }
}
