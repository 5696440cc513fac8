/*
 * Fixes ItemListAdapter to item_asset_selection_list, with each JSON asset bound as item. A row
 * tap calls onAssetSelected with that asset.
 */
package com.ralrimex.assetone.ui.common.asset;

import com.google.gson.JsonObject;
import com.ralrimex.assetone.BR;
import com.ralrimex.assetone.R;
import com.ralrimex.assetone.ui.common.ItemListAdapter;

/**
 * The assets to pick from, one item_asset_selection_list row each.
 */
public class AssetSelectionListAdapter extends ItemListAdapter<JsonObject> {
    public AssetSelectionListAdapter(AssetListCallback callback) {
        super(R.layout.item_asset_selection_list, BR.item, callback::onAssetSelected);
    }
}
