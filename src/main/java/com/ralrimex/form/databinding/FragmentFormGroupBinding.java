/*
 * Exposes the single FrameLayout of the form group layout and creates the binding by inflating
 * fragment_form_group or by wrapping a view already inflated from it; the layout has no bindable
 * values.
 */
package com.ralrimex.form.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrimex.form.R;

/**
 * Base binding for fragment_form_group: the container the form is placed in.
 */
public abstract class FragmentFormGroupBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout formContainer;

  protected FragmentFormGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout formContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formContainer = formContainer;
  }

  @NonNull
  public static FragmentFormGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the parent, if given, only supplies layout parameters.
    return ViewDataBinding.<FragmentFormGroupBinding>inflateInternal(inflater, R.layout.fragment_form_group, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFormGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root's layout attributes unapplied until the caller adds the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormGroupBinding bind(@NonNull View view) {
    // The cast matches the binding type registered for fragment_form_group.
    return (FragmentFormGroupBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_form_group);
  }
}
