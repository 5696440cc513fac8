/*
 * Declares typed view fields and static factories for the fault-report creation layout, with one
 * bindable flag, showPopupContent, whose setter a concrete subclass supplies. Each form group is
 * held as the binding of an included layout (select, number, text or textarea), so the group's own
 * views are reached through that nested binding. The inflate overloads without a component pass
 * DataBindingUtil's default component, and every inflate ends in inflateInternal with
 * R.layout.activity_create_fault_report. bind wraps a view that was already inflated from that
 * layout.
 */
package com.ralrimex.assetone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrimex.assetone.R;

/**
 * Every view field is final and assigned once in the constructor from the arguments a concrete
 * subclass passes.
 */
public abstract class ActivityCreateFaultReportBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final RelativeLayout popupContent;

  /**
   * A nested binding: the selector's views live inside the included layout, not directly in this
   * binding.
   */
  @NonNull
  public final IncludeFormFieldTypeSelectBinding reasonFormRequestGroup;

  @NonNull
  public final IncludeFormFieldTypeNumberBinding replacementAssetQuantityGroup;

  @NonNull
  public final IncludeFormFieldTypeTextBinding replacementAssetTagGroup;

  @NonNull
  public final IncludeFormFieldTypeSelectBinding replacementPartNumberGroup;

  @NonNull
  public final IncludeFormFieldTypeTextBinding replacementSerialNumberGroup;

  @NonNull
  public final IncludeFormFieldTypeTextareaBinding reportNoteGroup;

  @NonNull
  public final IncludeFormFieldTypeSelectBinding requestTypeGroup;

  @NonNull
  public final IncludeFormFieldTypeNumberBinding returnAssetQuantityGroup;

  @NonNull
  public final IncludeFormFieldTypeTextBinding returnAssetTagGroup;

  @NonNull
  public final IncludeFormFieldTypeSelectBinding returnPartNumberGroup;

  @NonNull
  public final IncludeFormFieldTypeTextBinding returnSerialNumberGroup;

  @NonNull
  public final IncludeFormFieldTypeSelectBinding shipFromGroup;

  @NonNull
  public final IncludeFormFieldTypeSelectBinding shipToGroup;

  @NonNull
  public final IncludeFormFieldTypeTextBinding shipmentTypeGroup;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected boolean mShowPopupContent;

  protected ActivityCreateFaultReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout container, RelativeLayout popupContent,
      IncludeFormFieldTypeSelectBinding reasonFormRequestGroup,
      IncludeFormFieldTypeNumberBinding replacementAssetQuantityGroup,
      IncludeFormFieldTypeTextBinding replacementAssetTagGroup,
      IncludeFormFieldTypeSelectBinding replacementPartNumberGroup,
      IncludeFormFieldTypeTextBinding replacementSerialNumberGroup,
      IncludeFormFieldTypeTextareaBinding reportNoteGroup,
      IncludeFormFieldTypeSelectBinding requestTypeGroup,
      IncludeFormFieldTypeNumberBinding returnAssetQuantityGroup,
      IncludeFormFieldTypeTextBinding returnAssetTagGroup,
      IncludeFormFieldTypeSelectBinding returnPartNumberGroup,
      IncludeFormFieldTypeTextBinding returnSerialNumberGroup,
      IncludeFormFieldTypeSelectBinding shipFromGroup,
      IncludeFormFieldTypeSelectBinding shipToGroup,
      IncludeFormFieldTypeTextBinding shipmentTypeGroup, Toolbar toolbar) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.popupContent = popupContent;
    this.reasonFormRequestGroup = reasonFormRequestGroup;
    this.replacementAssetQuantityGroup = replacementAssetQuantityGroup;
    this.replacementAssetTagGroup = replacementAssetTagGroup;
    this.replacementPartNumberGroup = replacementPartNumberGroup;
    this.replacementSerialNumberGroup = replacementSerialNumberGroup;
    this.reportNoteGroup = reportNoteGroup;
    this.requestTypeGroup = requestTypeGroup;
    this.returnAssetQuantityGroup = returnAssetQuantityGroup;
    this.returnAssetTagGroup = returnAssetTagGroup;
    this.returnPartNumberGroup = returnPartNumberGroup;
    this.returnSerialNumberGroup = returnSerialNumberGroup;
    this.shipFromGroup = shipFromGroup;
    this.shipToGroup = shipToGroup;
    this.shipmentTypeGroup = shipmentTypeGroup;
    this.toolbar = toolbar;
  }

  /**
   * Has no body here; getShowPopupContent returns whatever the concrete setter leaves in
   * mShowPopupContent.
   */
  public abstract void setShowPopupContent(boolean showPopupContent);

  public boolean getShowPopupContent() {
    return mShowPopupContent;
  }

  @NonNull
  public static ActivityCreateFaultReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateFaultReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new views are added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityCreateFaultReportBinding>inflateInternal(inflater, R.layout.activity_create_fault_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateFaultReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and takes no layout parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateFaultReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityCreateFaultReportBinding>inflateInternal(inflater, R.layout.activity_create_fault_report, null, false, component);
  }

  public static ActivityCreateFaultReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateFaultReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_create_fault_report. The base bind finds or creates the
    // binding for that layout id, and the result is cast to this type.
    return (ActivityCreateFaultReportBinding)bind(component, view, R.layout.activity_create_fault_report);
  }
}
