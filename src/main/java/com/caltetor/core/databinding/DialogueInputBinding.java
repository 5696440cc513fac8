/*
 * Exposes the single EditText of dialogue_input and a bindable hint string, which the implementing
 * binding copies into that field's hint. The static methods inflate the layout or bind an existing
 * root through the default binding component.
 */
package com.caltetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltetor.core.R;
import java.lang.String;

/**
 * Base binding for dialogue_input: a single text field with a hint.
 */
public abstract class DialogueInputBinding extends ViewDataBinding {
  @NonNull
  public final EditText input;

  @Bindable
  protected String mHint;

  protected DialogueInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText input) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
  }

  /**
   * Defined by the implementing binding, which also schedules a rebind so the field shows the new
   * hint.
   */
  public abstract void setHint(@Nullable String hint);

  @Nullable
  public String getHint() {
    return mHint;
  }

  @NonNull
  public static DialogueInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogueInputBinding>inflateInternal(inflater, R.layout.dialogue_input, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogueInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogueInputBinding bind(@NonNull View view) {
    // The view must be the root of dialogue_input.
    return (DialogueInputBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialogue_input);
  }
}
