/*
 * Declares the typed binding for item_asset_transaction_list, whose bindable variable, named
 * transaction, is a Gson JsonObject for one scanned asset. The subclass implements setTransaction
 * and writes its fields into two text lines. The inflate overloads create the view and its binding
 * through the default binding component, and bind wraps an existing root view.
 */
package com.ralrimex.assetone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.gson.JsonObject;
import com.ralrimex.assetone.R;

/**
 * Base binding for item_asset_transaction_list: one asset scanned at a site.
 */
public abstract class ItemAssetTransactionListBinding extends ViewDataBinding {
  /**
   * Stored as the subclass setter receives it, with no check of which keys it contains.
   */
  @Bindable
  protected JsonObject mTransaction;

  protected ItemAssetTransactionListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTransaction(@Nullable JsonObject transaction);

  @Nullable
  public JsonObject getTransaction() {
    return mTransaction;
  }

  @NonNull
  public static ItemAssetTransactionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent with attachToRoot false supplies layout params without adding the view to it.
    return ViewDataBinding.<ItemAssetTransactionListBinding>inflateInternal(inflater, R.layout.item_asset_transaction_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAssetTransactionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetTransactionListBinding bind(@NonNull View view) {
    // The view must be the root of item_asset_transaction_list.
    return (ItemAssetTransactionListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_asset_transaction_list);
  }
}
