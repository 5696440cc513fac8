package com.ralrimex.assetone.ui.common.asset;

import com.google.gson.JsonObject;

/**
 * Receives the asset the user tapped in the asset selection list.
 */
public interface AssetListCallback {
    void onAssetSelected(JsonObject asset);
}
