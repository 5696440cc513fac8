/*
 * Exposes the typed binding for a check-box option row. A SelectableItem supplies the label, and a
 * separate isSelected flag supplies the checked state. Callers get an instance from inflate or
 * bind and then set both values, and the subclass turns each setter into a pending refresh. The
 * getters return what was last set, not the check box's current state.
 */
package com.caltetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltetor.core.R;
import com.caltetor.data.SelectableItem;

/**
 * Base binding for item_multi_selection_list: one option with a check box.
 */
public abstract class ItemMultiSelectionListBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @Bindable
  protected SelectableItem mItem;

  /**
   * Defaults to false until setIsSelected is first called.
   */
  @Bindable
  protected boolean mIsSelected;

  protected ItemMultiSelectionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
  }

  public abstract void setItem(@Nullable SelectableItem item);

  @Nullable
  public SelectableItem getItem() {
    return mItem;
  }

  public abstract void setIsSelected(boolean isSelected);

  public boolean getIsSelected() {
    return mIsSelected;
  }

  @NonNull
  public static ItemMultiSelectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemMultiSelectionListBinding>inflateInternal(inflater, R.layout.item_multi_selection_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMultiSelectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiSelectionListBinding bind(@NonNull View view) {
    // The view must be the root of item_multi_selection_list.
    return (ItemMultiSelectionListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_multi_selection_list);
  }
}
