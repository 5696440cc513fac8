/*
 * Declares the handles and the bindable Resource variable for the documents layout, which holds a
 * list inside a swipe-to-refresh container. inflate builds the views and the binding together, and
 * bind wraps a tree that is already inflated. Both go through the data binding runtime with the
 * default component and cast the result to this type. Only the list is driven by the Resource; the
 * refresh container is exposed for the caller to configure.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caltetor.data.Resource;
import com.ralrimex.assetone.R;

/**
 * Base binding for fragment_asset_documents: the documents of a location.
 */
public abstract class FragmentAssetDocumentsBinding extends ViewDataBinding {
  /**
   * This list is the only view that the subclass updates from the resource.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * No binding expression touches this view, so any refresh listener or spinner state has to be
   * set through this field by the caller.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  /**
   * This is null until the subclass's setResource stores a value.
   */
  @Bindable
  protected Resource mResource;

  /**
   * The handles are stored in the order the subclass passes them, taken from binding slots 1 and
   * 2.
   */
  protected FragmentAssetDocumentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshView = swipeRefreshView;
  }

  /**
   * Storing the value only marks the binding dirty, and the list changes at the following pass.
   */
  public abstract void setResource(@Nullable Resource resource);

  @Nullable
  public Resource getResource() {
    return mResource;
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only supplies layout
   * parameters, and it may be null.
   */
  @NonNull
  public static FragmentAssetDocumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentAssetDocumentsBinding>inflateInternal(inflater, R.layout.fragment_asset_documents, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAssetDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Because no parent is given, the returned root is detached and has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetDocumentsBinding bind(@NonNull View view) {
    // The view must be the root of fragment_asset_documents.
    return (FragmentAssetDocumentsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_asset_documents);
  }
}
