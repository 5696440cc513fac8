/*
 * Declares the typed binding for item_asset_document_detail_list, which holds one NameValuePair as
 * its bindable item; the concrete subclass implements setItem and turns that item into text. The
 * static inflate methods build the view and its binding together through the default binding
 * component, while bind attaches a binding to a view that is already inflated.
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

import com.caltetor.data.local.computed.NameValuePair;
import com.ralrimex.assetone.R;

/**
 * Base binding for item_asset_document_detail_list: one name/value detail.
 */
public abstract class ItemAssetDocumentDetailListBinding extends ViewDataBinding {
  /**
   * Written only through the subclass setter; getItem returns it exactly as last set, including
   * null.
   */
  @Bindable
  protected NameValuePair mItem;

  protected ItemAssetDocumentDetailListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable NameValuePair item);

  @Nullable
  public NameValuePair getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAssetDocumentDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false lets the parent's layout params apply without
    // adding the view to it.
    return ViewDataBinding.<ItemAssetDocumentDetailListBinding>inflateInternal(inflater, R.layout.item_asset_document_detail_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAssetDocumentDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent and unattached, so the caller must add the returned root to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetDocumentDetailListBinding bind(@NonNull View view) {
    // The view must be the root of item_asset_document_detail_list.
    return (ItemAssetDocumentDetailListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_asset_document_detail_list);
  }
}
