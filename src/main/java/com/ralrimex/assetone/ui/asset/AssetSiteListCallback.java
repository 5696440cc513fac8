package com.ralrimex.assetone.ui.asset;

import com.caltetor.data.local.entity.projectone.SiteEntity;

/**
 * Receives the site the user tapped in the asset site list.
 */
public interface AssetSiteListCallback {
    void onSiteSelected(SiteEntity site);
}
