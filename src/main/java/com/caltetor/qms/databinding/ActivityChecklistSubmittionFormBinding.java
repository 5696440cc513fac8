/*
 * Declares the five views of activity_checklist_submittion_form as public final fields and offers
 * static factories for the binding. inflate creates the view tree from this layout, optionally
 * under a parent and optionally attached to it; bind takes a tree inflated elsewhere. Each
 * overload lacking the component argument adds DataBindingUtil's default component and forwards to
 * the overload that takes one.
 */
package com.caltetor.qms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltetor.qms.R;

/**
 * Binding for activity_checklist_submittion_form: picks the responsible person and group.
 */
public abstract class ActivityChecklistSubmittionFormBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final TextView group;

  @NonNull
  public final TextView responsible;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass passes in the views it collected; the fields are final, so each reference is
   * fixed after construction.
   */
  protected ActivityChecklistSubmittionFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit,
      CoordinatorLayout container,
      TextView group,
      TextView responsible,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.container = container;
    this.group = group;
    this.responsible = responsible;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityChecklistSubmittionFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component so callers need not pick one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChecklistSubmittionFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false uses root, if given, only for layout
    // parameters.
    return ViewDataBinding.<ActivityChecklistSubmittionFormBinding>inflateInternal(inflater, R.layout.activity_checklist_submittion_form, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChecklistSubmittionFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChecklistSubmittionFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same layout with no parent, leaving the caller to add the returned root where it belongs.
    return ViewDataBinding.<ActivityChecklistSubmittionFormBinding>inflateInternal(inflater, R.layout.activity_checklist_submittion_form, null, false, component);
  }

  public static ActivityChecklistSubmittionFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChecklistSubmittionFormBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for an already inflated tree, chosen by this layout id, and casts it to
    // this type.
    return (ActivityChecklistSubmittionFormBinding)bind(component, view, R.layout.activity_checklist_submittion_form);
  }
}
