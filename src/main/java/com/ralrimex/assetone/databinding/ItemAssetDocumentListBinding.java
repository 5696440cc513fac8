/*
 * Declares the typed binding for item_asset_document_list, whose bindable item is a Gson
 * JsonObject for one document; the subclass turns named fields of it into two text lines. The
 * inflate overloads create the view and its binding through the default binding component, and
 * bind wraps a root view that already exists.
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
 * Base binding for item_asset_document_list: one asset document.
 */
public abstract class ItemAssetDocumentListBinding extends ViewDataBinding {
  /**
   * Stored as the subclass setter receives it, with no check of which keys the object contains.
   */
  @Bindable
  protected JsonObject mItem;

  protected ItemAssetDocumentListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable JsonObject item);

  @Nullable
  public JsonObject getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAssetDocumentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent with attachToRoot false supplies layout params without the view being added to it.
    return ViewDataBinding.<ItemAssetDocumentListBinding>inflateInternal(inflater, R.layout.item_asset_document_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAssetDocumentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetDocumentListBinding bind(@NonNull View view) {
    // The view must be the root of item_asset_document_list.
    return (ItemAssetDocumentListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_asset_document_list);
  }
}
