/*
 * Declares the view handle and the bindable Resource variable for the document item list layout,
 * and gives two ways to get a binding for it. inflate creates the views and the binding in one
 * step, and bind attaches to a view tree that already exists. Both use the default binding
 * component and cast whatever the data binding runtime returns to this type. getResource reads the
 * same protected field that the subclass's setResource writes.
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
import androidx.recyclerview.widget.RecyclerView;

import com.caltetor.data.Resource;
import com.ralrimex.assetone.R;

/**
 * Base binding for fragment_asset_document_item_list: the items (or sub-items) of a document.
 */
public abstract class FragmentAssetDocumentItemListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This stays null until setResource runs, and only the subclass writes it.
   */
  @Bindable
  protected Resource mResource;

  protected FragmentAssetDocumentItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * The value reaches the RecyclerView only at the next binding pass, not during this call.
   */
  public abstract void setResource(@Nullable Resource resource);

  @Nullable
  public Resource getResource() {
    return mResource;
  }

  @NonNull
  public static FragmentAssetDocumentItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentAssetDocumentItemListBinding>inflateInternal(inflater, R.layout.fragment_asset_document_item_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent with attachToRoot false leaves the new view unattached, so the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static FragmentAssetDocumentItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetDocumentItemListBinding bind(@NonNull View view) {
    // The view must be the root of fragment_asset_document_item_list.
    return (FragmentAssetDocumentItemListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_asset_document_item_list);
  }
}
