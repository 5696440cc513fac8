/*
 * Declares the binding for item_form_field_attachment. It holds an ImageView and an overlay
 * TextView as public fields, and one FormDetail variable for the field the row shows. The concrete
 * subclass implements setFormDetail to store the field and schedule a rebind, and getFormDetail
 * returns the stored value. The static inflate and bind methods build that subclass by layout id.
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
 * Base binding for item_form_field_attachment, a row of the form field list; the variable is the
 * field shown.
 */
public abstract class ItemFormFieldAttachmentBinding extends ViewDataBinding {
  /**
   * The subclass shows the file from the field's value here when there is one, and shows the
   * overlay instead while the value is empty.
   */
  @NonNull
  public final ImageView attachment;

  @NonNull
  public final TextView attachmentOverLay;

  /**
   * Null until it is set; while it is null, the subclass leaves every view unchanged.
   */
  @Bindable
  protected FormDetail mFormDetail;

  protected ItemFormFieldAttachmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView attachment, TextView attachmentOverLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachment = attachment;
    this.attachmentOverLay = attachmentOverLay;
  }

  public abstract void setFormDetail(@Nullable FormDetail formDetail);

  @Nullable
  public FormDetail getFormDetail() {
    return mFormDetail;
  }

  @NonNull
  public static ItemFormFieldAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false returns the root unattached, with layout params from the parent if one is
    // given.
    return ViewDataBinding.<ItemFormFieldAttachmentBinding>inflateInternal(inflater, R.layout.item_form_field_attachment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFormFieldAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormFieldAttachmentBinding bind(@NonNull View view) {
    // The cast relies on the layout id matching this binding's subclass.
    return (ItemFormFieldAttachmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_form_field_attachment);
  }
}
