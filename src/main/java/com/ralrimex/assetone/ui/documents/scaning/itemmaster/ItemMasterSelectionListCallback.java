/*
 * Single-method listener through which a list row passes its selected object to the activity.
 */
package com.ralrimex.assetone.ui.documents.scaning.itemmaster;

import com.google.gson.JsonObject;

public interface ItemMasterSelectionListCallback {
    void onItemSelected(JsonObject site);
}
