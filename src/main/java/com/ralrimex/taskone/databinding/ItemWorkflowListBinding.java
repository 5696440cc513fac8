/*
 * Declares the views and bound variables of a workflow item row for the Android data binding
 * library. A subclass looks up the views, hands them to the constructor once, and implements the
 * four setters. This class only stores the values and returns them through getters. Callers obtain
 * an instance from one of the static inflate or bind methods, each of which resolves to
 * R.layout.item_workflow_list with either a given or the default binding component.
 */
package com.ralrimex.taskone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltetor.data.local.entity.taskone.WorkflowItemEntity;
import com.ralrimex.taskone.R;

/**
 * Base binding of item_workflow_list: one workflow item row with its action buttons.
 */
public abstract class ItemWorkflowListBinding extends ViewDataBinding {
  /**
   * Every view field is final and declared non-null, assigned once in the constructor, so callers
   * can use them right after inflate or bind.
   */
  @NonNull
  public final LinearLayout acknowledgedByLayout;

  @NonNull
  public final TextView attachment;

  @NonNull
  public final TextView audio;

  @NonNull
  public final LinearLayout btnAck;

  @NonNull
  public final LinearLayout btnAckChecklist;

  @NonNull
  public final LinearLayout btnAckForm;

  @NonNull
  public final LinearLayout btnAckSiteAccess;

  @NonNull
  public final LinearLayout btnApprove;

  @NonNull
  public final LinearLayout btnChecklist;

  @NonNull
  public final LinearLayout btnClose;

  @NonNull
  public final LinearLayout btnCloseSiteAffectedUpload;

  @NonNull
  public final LinearLayout btnConfirmAndProceed;

  @NonNull
  public final LinearLayout btnForm;

  @NonNull
  public final LinearLayout btnNa;

  @NonNull
  public final LinearLayout btnNaRequestAccess;

  @NonNull
  public final LinearLayout btnReject;

  @NonNull
  public final LinearLayout btnRejectAccessRequestItem;

  @NonNull
  public final LinearLayout btnReopen;

  @NonNull
  public final LinearLayout btnResendSafetyCheck;

  @NonNull
  public final LinearLayout btnSendAccessRequestCode;

  @NonNull
  public final LinearLayout btnSendRequestAccess;

  @NonNull
  public final LinearLayout btnSendSafetyCheck;

  @NonNull
  public final LinearLayout btnShowSubticket;

  @NonNull
  public final LinearLayout btnSignature;

  @NonNull
  public final LinearLayout btnSiteCloseRequestApproval;

  @NonNull
  public final LinearLayout btnSubWorkflow;

  @NonNull
  public final LinearLayout btnViewAffectedSites;

  @NonNull
  public final LinearLayout btnViewReport;

  @NonNull
  public final TextView comments;

  @NonNull
  public final TextView departments;

  @NonNull
  public final CardView itemHeader;

  @NonNull
  public final LinearLayout statusUpdatedByLayout;

  @NonNull
  public final TextView teams;

  @Bindable
  protected int mListType;

  @Bindable
  protected boolean mIsParent;

  @Bindable
  protected boolean mIsSelected;

  /**
   * May be null; getWorkflowItem returns whatever was last stored, with no default item.
   */
  @Bindable
  protected WorkflowItemEntity mWorkflowItem;

  /**
   * Parameters follow the field order, and many share the LinearLayout or TextView type, so a
   * subclass that passes two views in swapped positions still compiles but wires each field to the
   * wrong view. _localFieldCount tells ViewDataBinding how many observable fields the subclass
   * watches.
   */
  protected ItemWorkflowListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout acknowledgedByLayout, TextView attachment, TextView audio, LinearLayout btnAck, LinearLayout btnAckChecklist, LinearLayout btnAckForm, LinearLayout btnAckSiteAccess, LinearLayout btnApprove, LinearLayout btnChecklist, LinearLayout btnClose, LinearLayout btnCloseSiteAffectedUpload, LinearLayout btnConfirmAndProceed, LinearLayout btnForm, LinearLayout btnNa, LinearLayout btnNaRequestAccess, LinearLayout btnReject, LinearLayout btnRejectAccessRequestItem, LinearLayout btnReopen, LinearLayout btnResendSafetyCheck, LinearLayout btnSendAccessRequestCode, LinearLayout btnSendRequestAccess, LinearLayout btnSendSafetyCheck, LinearLayout btnShowSubticket, LinearLayout btnSignature, LinearLayout btnSiteCloseRequestApproval, LinearLayout btnSubWorkflow, LinearLayout btnViewAffectedSites, LinearLayout btnViewReport, TextView comments, TextView departments, CardView itemHeader, LinearLayout statusUpdatedByLayout, TextView teams) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acknowledgedByLayout = acknowledgedByLayout;
    this.attachment = attachment;
    this.audio = audio;
    this.btnAck = btnAck;
    this.btnAckChecklist = btnAckChecklist;
    this.btnAckForm = btnAckForm;
    this.btnAckSiteAccess = btnAckSiteAccess;
    this.btnApprove = btnApprove;
    this.btnChecklist = btnChecklist;
    this.btnClose = btnClose;
    this.btnCloseSiteAffectedUpload = btnCloseSiteAffectedUpload;
    this.btnConfirmAndProceed = btnConfirmAndProceed;
    this.btnForm = btnForm;
    this.btnNa = btnNa;
    this.btnNaRequestAccess = btnNaRequestAccess;
    this.btnReject = btnReject;
    this.btnRejectAccessRequestItem = btnRejectAccessRequestItem;
    this.btnReopen = btnReopen;
    this.btnResendSafetyCheck = btnResendSafetyCheck;
    this.btnSendAccessRequestCode = btnSendAccessRequestCode;
    this.btnSendRequestAccess = btnSendRequestAccess;
    this.btnSendSafetyCheck = btnSendSafetyCheck;
    this.btnShowSubticket = btnShowSubticket;
    this.btnSignature = btnSignature;
    this.btnSiteCloseRequestApproval = btnSiteCloseRequestApproval;
    this.btnSubWorkflow = btnSubWorkflow;
    this.btnViewAffectedSites = btnViewAffectedSites;
    this.btnViewReport = btnViewReport;
    this.comments = comments;
    this.departments = departments;
    this.itemHeader = itemHeader;
    this.statusUpdatedByLayout = statusUpdatedByLayout;
    this.teams = teams;
  }

  /**
   * Abstract: a subclass must store the value in mListType, or getListType keeps returning the old
   * value, and the subclass decides whether the change triggers a rebind.
   */
  public abstract void setListType(int listType);

  /**
   * Reads the field directly; before any set it is 0, just as the booleans start false and the
   * item starts null.
   */
  public int getListType() {
    return mListType;
  }

  public abstract void setIsParent(boolean isParent);

  public boolean getIsParent() {
    return mIsParent;
  }

  public abstract void setIsSelected(boolean isSelected);

  public boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setWorkflowItem(@Nullable WorkflowItemEntity workflowItem);

  @Nullable
  public WorkflowItemEntity getWorkflowItem() {
    return mWorkflowItem;
  }

  /**
   * Passes DataBindingUtil's default component, which is null unless one was set with
   * setDefaultComponent.
   */
  @NonNull
  public static ItemWorkflowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_workflow_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemWorkflowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for its root; with attachToRoot
    // true the row is also added to root.
    return ViewDataBinding.<ItemWorkflowListBinding>inflateInternal(inflater, R.layout.item_workflow_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWorkflowListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater builds no layout params from the layout attributes on the
    // row's root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_workflow_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemWorkflowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemWorkflowListBinding>inflateInternal(inflater, R.layout.item_workflow_list, null, false, component);
  }

  /**
   * view must be the root view of an inflated item_workflow_list layout.
   */
  public static ItemWorkflowListBinding bind(@NonNull View view) {
    // Attaches a binding to an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemWorkflowListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding built for this layout id is not an
    // ItemWorkflowListBinding.
    return (ItemWorkflowListBinding)bind(component, view, R.layout.item_workflow_list);
  }
}
