package com.ralrimex.assetone.ui.documents.scaning;

import com.google.gson.JsonObject;

/**
 * Receives the document item the user tapped; the activity hosting the item lists implements it.
 */
public interface DocumentAssetListCallback {
    void onDocumentAssetSelected(JsonObject asset);
}
