/*
 * Gives typed access to the fragment_nxo_barcode_reader layout, which exposes no views or bindable
 * values. Both inflate methods and bind pass the layout resource and the default
 * DataBindingComponent to ViewDataBinding and cast what comes back to this type.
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
 * Base binding for fragment_nxo_barcode_reader, a layout no screen of this build inflates.
 */
public abstract class FragmentNxoBarcodeReaderBinding extends ViewDataBinding {
  /**
   * Holds no state, so construction only forwards to ViewDataBinding.
   */
  protected FragmentNxoBarcodeReaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentNxoBarcodeReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is attached to root only when attachToRoot is true; with the one-argument form it
    // is returned unattached.
    return ViewDataBinding.<FragmentNxoBarcodeReaderBinding>inflateInternal(inflater, R.layout.fragment_nxo_barcode_reader, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNxoBarcodeReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNxoBarcodeReaderBinding bind(@NonNull View view) {
    // The view must be the root of fragment_nxo_barcode_reader.
    return (FragmentNxoBarcodeReaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_nxo_barcode_reader);
  }
}
