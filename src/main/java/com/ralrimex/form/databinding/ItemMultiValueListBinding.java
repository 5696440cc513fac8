/*
 * Declares the data binding for one chosen value in a multi-value list. It holds a SelectableItem
 * item that the generated subclass reads on rebind, and static factories that inflate the
 * item_multi_value_list layout or wrap a view already inflated from it; setItem is left to the
 * subclass.
 */
package com.ralrimex.form.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltetor.data.SelectableItem;
import com.ralrimex.form.R;

/**
 * Base binding for item_multi_value_list, one chosen value of a multi-selection field.
 */
public abstract class ItemMultiValueListBinding extends ViewDataBinding {
  @Bindable
  protected SelectableItem mItem;

  protected ItemMultiValueListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable SelectableItem item);

  @Nullable
  public SelectableItem getItem() {
    // Null until setItem is called.
    return mItem;
  }

  @NonNull
  public static ItemMultiValueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view.
    return ViewDataBinding.<ItemMultiValueListBinding>inflateInternal(inflater, R.layout.item_multi_value_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMultiValueListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiValueListBinding bind(@NonNull View view) {
    return (ItemMultiValueListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_multi_value_list);
  }
}
