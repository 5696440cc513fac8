/*
 * Declares the typed handle for item_document_asset_list with two bindable values: the item
 * JsonObject and the scanning flag. The factories inflate or attach the layout through the
 * library's default component. The subclass implements both setters so each change stores the
 * value and schedules a redraw, and the getters return the stored values.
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
 * Base binding for item_document_asset_list: one item of a document; the received count shows
 * while scanning is enabled.
 */
public abstract class ItemDocumentAssetListBinding extends ViewDataBinding {
  @Bindable
  protected JsonObject mItem;

  /**
   * Defaults to false, so until the setter is called the subclass hides the received-count view on
   * its first pass.
   */
  @Bindable
  protected boolean mIsScanningEnabled;

  protected ItemDocumentAssetListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable JsonObject item);

  @Nullable
  public JsonObject getItem() {
    return mItem;
  }

  public abstract void setIsScanningEnabled(boolean isScanningEnabled);

  public boolean getIsScanningEnabled() {
    return mIsScanningEnabled;
  }

  @NonNull
  public static ItemDocumentAssetListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; a non-null root supplies
    // layout parameters either way.
    return ViewDataBinding.<ItemDocumentAssetListBinding>inflateInternal(inflater, R.layout.item_document_asset_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDocumentAssetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentAssetListBinding bind(@NonNull View view) {
    // The view must be the root of item_document_asset_list.
    return (ItemDocumentAssetListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_document_asset_list);
  }
}
