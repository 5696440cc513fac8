/*
 * Exposes the typed binding for a location row layout. Callers get an instance from inflate or
 * bind, then hand it a SysLocation through setItem, which the concrete subclass implements to
 * refresh the row. getItem returns only the value last stored in mItem and never reads the views.
 */
package com.caltetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltetor.core.R;
import com.caltetor.data.local.computed.SysLocation;

/**
 * Base binding for item_location_selection_list: one location row.
 */
public abstract class ItemLocationSelectionListBinding extends ViewDataBinding {
  /**
   * Holds the last location passed to setItem and is null until one is set. The subclass writes a
   * null location as empty row text.
   */
  @Bindable
  protected SysLocation mItem;

  protected ItemLocationSelectionListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable SysLocation item);

  @Nullable
  public SysLocation getItem() {
    return mItem;
  }

  @NonNull
  public static ItemLocationSelectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemLocationSelectionListBinding>inflateInternal(inflater, R.layout.item_location_selection_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLocationSelectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationSelectionListBinding bind(@NonNull View view) {
    // The view must be the root of item_location_selection_list.
    return (ItemLocationSelectionListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_location_selection_list);
  }
}
