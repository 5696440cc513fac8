/*
 * Provides typed inflate and bind entry points for dialogue_comment_input, a layout with no
 * bindable variables and no exposed views. The base holds nothing beyond what ViewDataBinding
 * keeps.
 */
package com.caltetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltetor.core.R;

/**
 * Base binding for dialogue_comment_input, a layout no screen of this build inflates.
 */
public abstract class DialogueCommentInputBinding extends ViewDataBinding {
  protected DialogueCommentInputBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogueCommentInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogueCommentInputBinding>inflateInternal(inflater, R.layout.dialogue_comment_input, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogueCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot set to false returns the inflated view unattached, so the
    // caller must add it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogueCommentInputBinding bind(@NonNull View view) {
    // The view must be the root of dialogue_comment_input.
    return (DialogueCommentInputBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialogue_comment_input);
  }
}
