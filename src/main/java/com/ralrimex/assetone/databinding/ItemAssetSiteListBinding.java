/*
 * Declares the typed binding for item_asset_site_list, whose bindable variable is a SiteEntity;
 * the subclass implements setSite and shows two of its fields. The inflate overloads create the
 * view and its binding through the default binding component, and bind wraps a root view that is
 * already inflated.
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

import com.caltetor.data.local.entity.projectone.SiteEntity;
import com.ralrimex.assetone.R;

/**
 * Base binding for item_asset_site_list: one site of the asset screen.
 */
public abstract class ItemAssetSiteListBinding extends ViewDataBinding {
  /**
   * Written only through the subclass setter; getSite returns it as last set, including null.
   */
  @Bindable
  protected SiteEntity mSite;

  protected ItemAssetSiteListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSite(@Nullable SiteEntity site);

  @Nullable
  public SiteEntity getSite() {
    return mSite;
  }

  @NonNull
  public static ItemAssetSiteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent with attachToRoot false supplies layout params without the view being added to it.
    return ViewDataBinding.<ItemAssetSiteListBinding>inflateInternal(inflater, R.layout.item_asset_site_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAssetSiteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetSiteListBinding bind(@NonNull View view) {
    // The view must be the root of item_asset_site_list.
    return (ItemAssetSiteListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_asset_site_list);
  }
}
