/*
 * Exposes the multi-select row's views to callers: a help icon, a RecyclerView of chosen values
 * and a label TextView. These are final fields filled once by the subclass constructor. The two
 * variables, formDetail and resource, live in @Bindable fields that only the subclass setters
 * write; the getters just read them back. The static inflate and bind methods tie instances to
 * item_form_field_multi_select through the default DataBindingComponent.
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
import androidx.recyclerview.widget.RecyclerView;

import com.caltetor.data.Resource;
import com.caltetor.data.local.entity.projectone.FormDetail;
import com.ralrimex.form.R;

/**
 * Base binding for item_form_field_multi_select, a row of the form field list; the variable is the
 * field shown.
 */
public abstract class ItemFormFieldMultiSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnHelp;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textField;

  /**
   * Written only by the subclass setFormDetail; it is null until that setter runs.
   */
  @Bindable
  protected FormDetail mFormDetail;

  /**
   * Holds what the subclass setResource last passed in. The binding pass hands this value to the
   * RecyclerView.
   */
  @Bindable
  protected Resource mResource;

  protected ItemFormFieldMultiSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnHelp, RecyclerView recyclerView, TextView textField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHelp = btnHelp;
    this.recyclerView = recyclerView;
    this.textField = textField;
  }

  public abstract void setFormDetail(@Nullable FormDetail formDetail);

  @Nullable
  public FormDetail getFormDetail() {
    return mFormDetail;
  }

  public abstract void setResource(@Nullable Resource resource);

  @Nullable
  public Resource getResource() {
    return mResource;
  }

  @NonNull
  public static ItemFormFieldMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemFormFieldMultiSelectBinding>inflateInternal(inflater, R.layout.item_form_field_multi_select, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFormFieldMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the caller gets a detached root that it must add
    // to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormFieldMultiSelectBinding bind(@NonNull View view) {
    // The cast assumes the view is the root of an item_form_field_multi_select layout.
    return (ItemFormFieldMultiSelectBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_form_field_multi_select);
  }
}
