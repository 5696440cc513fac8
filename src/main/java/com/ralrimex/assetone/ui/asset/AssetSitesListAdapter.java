package com.ralrimex.assetone.ui.asset;

import com.ralrimex.assetone.BR;
import com.ralrimex.assetone.R;
import com.ralrimex.assetone.ui.common.ItemListAdapter;
import com.caltetor.data.local.entity.projectone.SiteEntity;

/**
 * The sites of the asset screen, one item_asset_site_list row each.
 */
public class AssetSitesListAdapter extends ItemListAdapter<SiteEntity> {
    public AssetSitesListAdapter(AssetSiteListCallback callback) {
        super(R.layout.item_asset_site_list, BR.site, callback::onSiteSelected);
    }
}
