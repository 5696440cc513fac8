/*
 * Exposes the asset scan screen's views as typed final fields and declares the showBarcodeReader
 * variable. Callers obtain an instance with inflate or bind, which go through the data binding
 * library with the default component. The library returns the concrete subclass for this layout,
 * and that subclass implements the setter.
 */
package com.ralrimex.assetone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralrimex.assetone.R;

/**
 * Base binding for activity_asset_scan: the scans made at a site, the scan button and the barcode
 * reader.
 */
public abstract class ActivityAssetScanBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout assetsContainer;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RelativeLayout readerContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Defaults to false until a value is stored; this class itself never writes it, and the getter
   * returns it as is.
   */
  @Bindable
  protected boolean mShowBarcodeReader;

  protected ActivityAssetScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout assetsContainer,
      CoordinatorLayout container,
      FloatingActionButton fab,
      RelativeLayout readerContainer,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assetsContainer = assetsContainer;
    this.container = container;
    this.fab = fab;
    this.readerContainer = readerContainer;
    this.toolbar = toolbar;
  }

  /**
   * Left to the subclass; this class has no view logic for the flag.
   */
  public abstract void setShowBarcodeReader(boolean showBarcodeReader);

  public boolean getShowBarcodeReader() {
    return mShowBarcodeReader;
  }

  @NonNull
  public static ActivityAssetScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout and returns its binding; with attachToRoot false the view is not added
    // to root, which only supplies layout params.
    return ViewDataBinding.<ActivityAssetScanBinding>inflateInternal(inflater, R.layout.activity_asset_scan, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAssetScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetScanBinding bind(@NonNull View view) {
    // The view must be the root of activity_asset_scan.
    return (ActivityAssetScanBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_asset_scan);
  }
}
