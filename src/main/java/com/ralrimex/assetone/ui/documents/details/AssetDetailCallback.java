package com.ralrimex.assetone.ui.documents.details;

/**
 * Clicks of the document screen's buttons, bound through activity_asset_document_detail.
 */
public interface AssetDetailCallback {
    void onReceiveAllClicked();
}
