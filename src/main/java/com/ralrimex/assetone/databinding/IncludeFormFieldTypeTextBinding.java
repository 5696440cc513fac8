/*
 * Declares the typed API of the include_form_field_type_text layout, matching the number field:
 * one EditText and four bindable values, hint, isRequired, label and isReadOnly. Reads go straight
 * to the stored fields; writes go through abstract setters so that the concrete binding can record
 * a dirty bit and request a rebind with each change. inflate and bind route through
 * ViewDataBinding with the default DataBindingComponent and return the binding cast to this type.
 */
package com.ralrimex.assetone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrimex.assetone.R;

/**
 * Base binding for include_form_field_type_text: one labelled text field of a form; the label is
 * marked when the field is required.
 */
public abstract class IncludeFormFieldTypeTextBinding extends ViewDataBinding {
  @NonNull
  public final EditText field;

  @Bindable
  protected String mHint;

  @Bindable
  protected boolean mIsRequired;

  @Bindable
  protected String mLabel;

  /**
   * Stored by setIsReadOnly; the concrete binding turns it into the EditText's enabled state, true
   * meaning disabled.
   */
  @Bindable
  protected boolean mIsReadOnly;

  protected IncludeFormFieldTypeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText field) {
    super(_bindingComponent, _root, _localFieldCount);
    this.field = field;
  }

  public abstract void setHint(@Nullable String hint);

  @Nullable
  public String getHint() {
    return mHint;
  }

  public abstract void setIsRequired(boolean isRequired);

  public boolean getIsRequired() {
    return mIsRequired;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setIsReadOnly(boolean isReadOnly);

  public boolean getIsReadOnly() {
    return mIsReadOnly;
  }

  @NonNull
  public static IncludeFormFieldTypeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The single-argument inflate delegates here with a null parent and attachToRoot false.
    return ViewDataBinding.<IncludeFormFieldTypeTextBinding>inflateInternal(inflater, R.layout.include_form_field_type_text, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeFormFieldTypeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFormFieldTypeTextBinding bind(@NonNull View view) {
    // The view must be the root of include_form_field_type_text.
    return (IncludeFormFieldTypeTextBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.include_form_field_type_text);
  }
}
