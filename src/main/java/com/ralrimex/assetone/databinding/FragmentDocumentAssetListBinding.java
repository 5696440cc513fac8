/*
 * Entry points for the document asset list layout. The type declares no view fields and no
 * variables, so callers reach the inflated tree only through getRoot. inflate and bind both obtain
 * the binding from the data binding runtime with the default component and cast it to this type.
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
 * Base binding for fragment_document_asset_list, a layout no screen of this build inflates.
 */
public abstract class FragmentDocumentAssetListBinding extends ViewDataBinding {
  /**
   * The local field count is forwarded as is; this class stores nothing of its own.
   */
  protected FragmentDocumentAssetListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentDocumentAssetListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout parameters for the new view.
    return ViewDataBinding.<FragmentDocumentAssetListBinding>inflateInternal(inflater, R.layout.fragment_document_asset_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDocumentAssetListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the caller has to add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentAssetListBinding bind(@NonNull View view) {
    // The view must be the root of fragment_document_asset_list.
    return (FragmentDocumentAssetListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_document_asset_list);
  }
}
