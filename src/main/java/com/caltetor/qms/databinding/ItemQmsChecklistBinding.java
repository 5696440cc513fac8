/*
 * Declares the data-binding handle for the item_qms_checklist row. It exposes the approval button
 * and the selection checkbox, and it carries four bindable values: the checklist entity plus three
 * flags for selection, submission and approval permission. Each value has a getter here and an
 * abstract setter in the concrete subclass, which stores the value and schedules a rebind.
 * Instances come from the inflate overloads or from bind. The variants without a component
 * argument use DataBindingUtil's default component.
 */
package com.caltetor.qms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltetor.data.local.entity.projectone.QMSChecklistEntity;
import com.caltetor.qms.R;

/**
 * Binding for item_qms_checklist: a checklist row with its selection box and approval button.
 */
public abstract class ItemQmsChecklistBinding extends ViewDataBinding {
  /**
   * Public so callers can attach a click handler; the subclass drives its visibility from the
   * permission flag.
   */
  @NonNull
  public final Button btnApproval;

  /**
   * Public so callers can listen to user toggles; the subclass sets its checked state from the
   * selection flag and its visibility from the submission flag.
   */
  @NonNull
  public final CheckBox checkbox;

  /**
   * Null until setItem runs; with null the subclass clears both row texts.
   */
  @Bindable
  protected QMSChecklistEntity mItem;

  /**
   * Defaults to false, so unless a setter runs first, the first rebind leaves the checkbox
   * unchecked.
   */
  @Bindable
  protected boolean mIsSelected;

  /**
   * Defaults to false, so unless set, the first rebind hides the checkbox.
   */
  @Bindable
  protected boolean mHasSubmission;

  /**
   * Defaults to false, so unless set, the first rebind hides the approval button.
   */
  @Bindable
  protected boolean mHasQmsApprovalPermission;

  protected ItemQmsChecklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnApproval,
      CheckBox checkbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApproval = btnApproval;
    this.checkbox = checkbox;
  }

  public abstract void setItem(@Nullable QMSChecklistEntity item);

  @Nullable
  public QMSChecklistEntity getItem() {
    return mItem;
  }

  public abstract void setIsSelected(boolean isSelected);

  public boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setHasSubmission(boolean hasSubmission);

  public boolean getHasSubmission() {
    return mHasSubmission;
  }

  public abstract void setHasQmsApprovalPermission(boolean hasQmsApprovalPermission);

  public boolean getHasQmsApprovalPermission() {
    return mHasQmsApprovalPermission;
  }

  @NonNull
  public static ItemQmsChecklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQmsChecklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The new tree is attached to root only when attachToRoot is true.
    return ViewDataBinding.<ItemQmsChecklistBinding>inflateInternal(inflater, R.layout.item_qms_checklist, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQmsChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQmsChecklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemQmsChecklistBinding>inflateInternal(inflater, R.layout.item_qms_checklist, null, false, component);
  }

  public static ItemQmsChecklistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQmsChecklistBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_qms_checklist.
    return (ItemQmsChecklistBinding)bind(component, view, R.layout.item_qms_checklist);
  }
}
