/*
 * Declares the binding for item_form_field_attachment_multiple. It holds four views as public
 * fields, a TextView named attachment and three ImageViews named btnHelp, btnOpenCamera and
 * btnOpenGallery, plus one FormDetail variable for the field the row shows. A concrete subclass
 * implements setFormDetail, and getFormDetail returns the last value stored. The static inflate
 * and bind methods build that subclass by layout id.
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
 * Base binding for item_form_field_attachment_multiple, a row of the form field list; the variable
 * is the field shown.
 */
public abstract class ItemFormFieldAttachmentMultipleBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never null after that; this class sets no listener or
   * content on any of the four views.
   */
  @NonNull
  public final TextView attachment;

  @NonNull
  public final ImageView btnHelp;

  @NonNull
  public final ImageView btnOpenCamera;

  @NonNull
  public final ImageView btnOpenGallery;

  /**
   * Holds whatever was last passed to setFormDetail, null included.
   */
  @Bindable
  protected FormDetail mFormDetail;

  protected ItemFormFieldAttachmentMultipleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView attachment, ImageView btnHelp, ImageView btnOpenCamera,
      ImageView btnOpenGallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachment = attachment;
    this.btnHelp = btnHelp;
    this.btnOpenCamera = btnOpenCamera;
    this.btnOpenGallery = btnOpenGallery;
  }

  public abstract void setFormDetail(@Nullable FormDetail formDetail);

  @Nullable
  public FormDetail getFormDetail() {
    return mFormDetail;
  }

  @NonNull
  public static ItemFormFieldAttachmentMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the layout id lets the data binding library create the matching subclass; with
    // attachToRoot false the root comes back unattached.
    return ViewDataBinding.<ItemFormFieldAttachmentMultipleBinding>inflateInternal(inflater, R.layout.item_form_field_attachment_multiple, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFormFieldAttachmentMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormFieldAttachmentMultipleBinding bind(@NonNull View view) {
    // The view must have been inflated from this layout for the cast to hold.
    return (ItemFormFieldAttachmentMultipleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_form_field_attachment_multiple);
  }
}
