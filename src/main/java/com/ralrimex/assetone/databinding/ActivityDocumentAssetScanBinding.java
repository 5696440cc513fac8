/*
 * Binding type for activity_document_asset_scan that holds no view references or variables;
 * instances come only from its inflate and bind methods, which delegate to the library with the
 * default component.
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
 * Base binding for activity_document_asset_scan, a layout no screen of this build inflates.
 */
public abstract class ActivityDocumentAssetScanBinding extends ViewDataBinding {
  /**
   * Forwards to ViewDataBinding; the subclass passes zero observed fields.
   */
  protected ActivityDocumentAssetScanBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityDocumentAssetScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the view stays detached.
    return ViewDataBinding.<ActivityDocumentAssetScanBinding>inflateInternal(inflater, R.layout.activity_document_asset_scan, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDocumentAssetScanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is inflated detached and without layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentAssetScanBinding bind(@NonNull View view) {
    // The view must be the root of activity_document_asset_scan.
    return (ActivityDocumentAssetScanBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_document_asset_scan);
  }
}
