/*
 * Exposes the typed binding for a single-choice option row. Callers obtain it through inflate or
 * bind and then pass a SelectableItem to setItem, which the concrete subclass implements to
 * refresh the row. getItem returns only the last stored value.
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
import com.caltetor.data.SelectableItem;

/**
 * Base binding for item_selection_list: one option row.
 */
public abstract class ItemSelectionListBinding extends ViewDataBinding {
  /**
   * Null until setItem is called. The subclass shows a null item as empty text.
   */
  @Bindable
  protected SelectableItem mItem;

  protected ItemSelectionListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable SelectableItem item);

  @Nullable
  public SelectableItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSelectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemSelectionListBinding>inflateInternal(inflater, R.layout.item_selection_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSelectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectionListBinding bind(@NonNull View view) {
    // The view must be the root of item_selection_list.
    return (ItemSelectionListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_selection_list);
  }
}
