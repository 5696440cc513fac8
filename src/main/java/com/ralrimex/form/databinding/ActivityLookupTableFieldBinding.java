/*
 * Declares the views of the lookup-table field layout as final fields, together with the bindable
 * state that a concrete subclass turns into view updates. That state covers the visibility of the
 * table, its filter, its column filter options and the detail view, plus the load status and an
 * edit mode with a title and a value. The getters here return the stored values directly, while
 * every setter is abstract so the subclass can mark its own change flags and rebind. All the
 * static inflate and bind methods resolve to the same layout resource, and the overloads without a
 * component fall back to DataBindingUtil's default component.
 */
package com.ralrimex.form.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ralrimex.form.R;
import com.caltetor.data.Status;

/**
 * Abstract: instances come from inflateInternal or bind, which supply the concrete subclass for
 * activity_lookup_table_field.
 */
public abstract class ActivityLookupTableFieldBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final FragmentContainerView fragmentMain;

  @NonNull
  public final RelativeLayout itemDetailContainer;

  @NonNull
  public final RelativeLayout lookupTableColumnFilterContainer;

  @NonNull
  public final RelativeLayout lookupTableContainer;

  @NonNull
  public final RelativeLayout lookupTableFilterContainer;

  @NonNull
  public final RelativeLayout readOnlyContent;

  @NonNull
  public final AppCompatEditText textField;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The m-prefixed fields are written by the subclass setters; assigning them directly skips
   * change notification and the rebind.
   */
  @Bindable
  protected boolean mIsLookupTableShowing;

  @Bindable
  protected boolean mIsLookupTableFilterShowing;

  @Bindable
  protected boolean mIsLookupTableColumnFilterOptionsShowing;

  @Bindable
  protected boolean mIsShowingDetail;

  /**
   * Stays null until setStatus is called, so the getter can return null before the first status
   * arrives.
   */
  @Bindable
  protected Status mStatus;

  @Bindable
  protected boolean mIsEditing;

  @Bindable
  protected String mEditTitle;

  @Bindable
  protected String mEditValue;

  /**
   * _localFieldCount is the number of observable objects the subclass tracks; the view references
   * are fixed here and never reassigned.
   */
  protected ActivityLookupTableFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout container, LinearLayout editLayout, FragmentContainerView fragmentMain,
      RelativeLayout itemDetailContainer, RelativeLayout lookupTableColumnFilterContainer,
      RelativeLayout lookupTableContainer, RelativeLayout lookupTableFilterContainer,
      RelativeLayout readOnlyContent, AppCompatEditText textField, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.editLayout = editLayout;
    this.fragmentMain = fragmentMain;
    this.itemDetailContainer = itemDetailContainer;
    this.lookupTableColumnFilterContainer = lookupTableColumnFilterContainer;
    this.lookupTableContainer = lookupTableContainer;
    this.lookupTableFilterContainer = lookupTableFilterContainer;
    this.readOnlyContent = readOnlyContent;
    this.textField = textField;
    this.toolbar = toolbar;
  }

  public abstract void setIsLookupTableShowing(boolean isLookupTableShowing);

  public boolean getIsLookupTableShowing() {
    return mIsLookupTableShowing;
  }

  public abstract void setIsLookupTableFilterShowing(boolean isLookupTableFilterShowing);

  public boolean getIsLookupTableFilterShowing() {
    return mIsLookupTableFilterShowing;
  }

  public abstract void setIsLookupTableColumnFilterOptionsShowing(boolean isLookupTableColumnFilterOptionsShowing);

  public boolean getIsLookupTableColumnFilterOptionsShowing() {
    return mIsLookupTableColumnFilterOptionsShowing;
  }

  public abstract void setIsShowingDetail(boolean isShowingDetail);

  public boolean getIsShowingDetail() {
    return mIsShowingDetail;
  }

  public abstract void setStatus(Status status);

  public Status getStatus() {
    return mStatus;
  }

  public abstract void setIsEditing(boolean isEditing);

  public boolean getIsEditing() {
    return mIsEditing;
  }

  public abstract void setEditTitle(String editTitle);

  public String getEditTitle() {
    return mEditTitle;
  }

  public abstract void setEditValue(String editValue);

  public String getEditValue() {
    return mEditValue;
  }

  @NonNull
  public static ActivityLookupTableFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent given, layout parameters are resolved against it, and attachToRoot decides
    // whether the inflated view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLookupTableFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLookupTableFieldBinding>inflateInternal(inflater, R.layout.activity_lookup_table_field, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLookupTableFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLookupTableFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root element's layout parameters from the XML are not
    // applied against any container.
    return ViewDataBinding.<ActivityLookupTableFieldBinding>inflateInternal(inflater, R.layout.activity_lookup_table_field, null, false, component);
  }

  public static ActivityLookupTableFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLookupTableFieldBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_lookup_table_field.
    return (ActivityLookupTableFieldBinding)bind(component, view, R.layout.activity_lookup_table_field);
  }
}
