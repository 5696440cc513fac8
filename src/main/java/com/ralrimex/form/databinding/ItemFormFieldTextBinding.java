/*
 * Declares the binding type for an editable text row of the form field list. It exposes the help
 * icon and the AppCompatEditText so callers can attach listeners and read input, keeps the
 * FormDetail variable, and gives inflate and bind entry points for item_form_field_text.
 */
package com.ralrimex.form.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltetor.data.local.entity.projectone.FormDetail;
import com.ralrimex.form.R;

/**
 * Base binding for item_form_field_text, a row of the form field list; the variable is the field
 * shown.
 */
public abstract class ItemFormFieldTextBinding extends ViewDataBinding {
  /**
   * The subclass sets this icon's visibility from the field's comment.
   */
  @NonNull
  public final ImageView btnHelp;

  /**
   * On each rebind the subclass overwrites this view's text with the stored value, and it enables
   * the view only for fields that are not read-only.
   */
  @NonNull
  public final AppCompatEditText textField;

  @Bindable
  protected FormDetail mFormDetail;

  protected ItemFormFieldTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnHelp, AppCompatEditText textField) {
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
  public static ItemFormFieldTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot false, the caller adds the row to
    // its parent.
    return ViewDataBinding.<ItemFormFieldTextBinding>inflateInternal(inflater, R.layout.item_form_field_text, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFormFieldTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormFieldTextBinding bind(@NonNull View view) {
    // The view passed in must be the root of an item_form_field_text layout.
    return (ItemFormFieldTextBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_form_field_text);
  }
}
