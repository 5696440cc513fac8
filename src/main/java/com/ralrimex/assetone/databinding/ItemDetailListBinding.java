/*
 * Supplies typed inflate and bind factories for item_detail_list; the layout declares no
 * variables, so the binding holds no data and offers no setters.
 */
package com.ralrimex.assetone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrimex.assetone.R;

/**
 * Base binding for item_detail_list, a layout no screen of this build inflates.
 */
public abstract class ItemDetailListBinding extends ViewDataBinding {
  protected ItemDetailListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Goes through the library with the default component, which returns the binding class tied to
    // this layout id.
    return ViewDataBinding.<ItemDetailListBinding>inflateInternal(inflater, R.layout.item_detail_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailListBinding bind(@NonNull View view) {
    // The view must be the root of item_detail_list.
    return (ItemDetailListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_detail_list);
  }
}
