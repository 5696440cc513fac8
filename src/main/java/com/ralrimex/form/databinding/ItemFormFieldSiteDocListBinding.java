/*
 * Declares the binding type for one site document thumbnail row. It holds the FormFieldImage
 * variable and offers static inflate and bind entry points tied to item_form_field_site_doc_list,
 * while the concrete subclass updates the view.
 */
package com.ralrimex.form.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltetor.data.local.computed.projectone.FormFieldImage;
import com.ralrimex.form.R;

/**
 * Base binding for item_form_field_site_doc_list, one site document.
 */
public abstract class ItemFormFieldSiteDocListBinding extends ViewDataBinding {
  /**
   * Written only through the subclass's setItem. getItem returns it as last set, or null before
   * the first call.
   */
  @Bindable
  protected FormFieldImage mItem;

  protected ItemFormFieldSiteDocListBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable FormFieldImage item);

  @Nullable
  public FormFieldImage getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFormFieldSiteDocListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters, and the caller adds the
    // row itself, as a RecyclerView adapter must.
    return ViewDataBinding.<ItemFormFieldSiteDocListBinding>inflateInternal(inflater, R.layout.item_form_field_site_doc_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFormFieldSiteDocListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormFieldSiteDocListBinding bind(@NonNull View view) {
    // The view must be the root of an item_form_field_site_doc_list layout, and the result is cast
    // to this type.
    return (ItemFormFieldSiteDocListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_form_field_site_doc_list);
  }
}
