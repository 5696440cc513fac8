/*
 * Declares the typed binding for the activity_asset_document_detail layout. It holds final
 * references to the layout's toolbar, tabs, pager, containers and floating buttons, plus protected
 * fields for eight bindable variables. The variable setters are abstract:
 * ActivityAssetDocumentDetailBindingImpl implements them by storing the value and, for most,
 * marking it dirty so a later executeBindings recomputes the affected views, while the getters
 * here just return the stored fields. The static inflate and bind methods either inflate the
 * layout or attach to an already inflated view, both through ViewDataBinding with this layout's
 * id, and cast the result to this type.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.ralrimex.assetone.R;
import com.ralrimex.assetone.ui.documents.details.AssetDetailCallback;
import com.caltetor.data.Status;

public abstract class ActivityAssetDocumentDetailBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton btnCloseScanner;

  @NonNull
  public final FloatingActionButton btnEnterBarcode;

  @NonNull
  public final FloatingActionButton btnReceiveAll;

  @NonNull
  public final FloatingActionButton btnScan;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final RelativeLayout readerContainer;

  @NonNull
  public final RelativeLayout subItemContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Read by the subclass each time Receive All is clicked, so the callback in place at click time
   * is the one invoked; null makes the click do nothing.
   */
  @Bindable
  protected AssetDetailCallback mCallback;

  /**
   * True shows the reader container and close scanner button and hides the scan, enter barcode and
   * Receive All buttons.
   */
  @Bindable
  protected boolean mShowBarcodeReader;

  @Bindable
  protected boolean mShowSubItems;

  /**
   * Compared only against Status.LOADING by the subclass: LOADING shows the progress bar, and any
   * other value or null hides it.
   */
  @Bindable
  protected Status mStatus;

  /**
   * False hides the scan, enter barcode and Receive All buttons, whatever the other flags hold.
   */
  @Bindable
  protected boolean mIsScanningEnabled;

  /**
   * False hides only Receive All; the scan buttons ignore it.
   */
  @Bindable
  protected boolean mIsReceiveAllPermissionGranted;

  /**
   * False hides the scan, enter barcode and Receive All buttons.
   */
  @Bindable
  protected boolean mIsItemsActiveTab;

  @Bindable
  protected boolean mIsRejectionAllowed;

  /**
   * Called by the subclass after mapBindings has located each view; the subclass passes 0 local
   * fields, so no observable objects are tracked.
   */
  protected ActivityAssetDocumentDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton btnCloseScanner,
      FloatingActionButton btnEnterBarcode, FloatingActionButton btnReceiveAll,
      FloatingActionButton btnScan, CoordinatorLayout container, ViewPager mViewPager,
      RelativeLayout readerContainer, RelativeLayout subItemContainer, TabLayout tabLayout,
      Toolbar toolbar) {
    // Must run first, as Java requires; the view fields below are final and set only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseScanner = btnCloseScanner;
    this.btnEnterBarcode = btnEnterBarcode;
    this.btnReceiveAll = btnReceiveAll;
    this.btnScan = btnScan;
    this.container = container;
    this.mViewPager = mViewPager;
    this.readerContainer = readerContainer;
    this.subItemContainer = subItemContainer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  public abstract void setCallback(@Nullable AssetDetailCallback callback);

  @Nullable
  public AssetDetailCallback getCallback() {
    return mCallback;
  }

  public abstract void setShowBarcodeReader(boolean showBarcodeReader);

  public boolean getShowBarcodeReader() {
    return mShowBarcodeReader;
  }

  public abstract void setShowSubItems(boolean showSubItems);

  public boolean getShowSubItems() {
    return mShowSubItems;
  }

  public abstract void setStatus(@Nullable Status status);

  @Nullable
  public Status getStatus() {
    return mStatus;
  }

  public abstract void setIsScanningEnabled(boolean isScanningEnabled);

  public boolean getIsScanningEnabled() {
    return mIsScanningEnabled;
  }

  public abstract void setIsReceiveAllPermissionGranted(boolean isReceiveAllPermissionGranted);

  public boolean getIsReceiveAllPermissionGranted() {
    return mIsReceiveAllPermissionGranted;
  }

  public abstract void setIsItemsActiveTab(boolean isItemsActiveTab);

  public boolean getIsItemsActiveTab() {
    return mIsItemsActiveTab;
  }

  public abstract void setIsRejectionAllowed(boolean isRejectionAllowed);

  public boolean getIsRejectionAllowed() {
    return mIsRejectionAllowed;
  }

  @NonNull
  public static ActivityAssetDocumentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_asset_document_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAssetDocumentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root, attaching it only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<ActivityAssetDocumentDetailBinding>inflateInternal(inflater, R.layout.activity_asset_document_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAssetDocumentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_asset_document_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAssetDocumentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view has no parent yet and the caller
    // must add it.
    return ViewDataBinding.<ActivityAssetDocumentDetailBinding>inflateInternal(inflater, R.layout.activity_asset_document_detail, null, false, component);
  }

  public static ActivityAssetDocumentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAssetDocumentDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the view against this layout's id and casts the result to this type.
    return (ActivityAssetDocumentDetailBinding)bind(component, view, R.layout.activity_asset_document_detail);
  }
}
