package com.ralrimex.assetone.ui.documents.details;

import com.caltetor.data.local.computed.NameValuePair;

/**
 * Receives the detail row the user tapped.
 */
public interface AssetDocumentDetailListCallBack {
    void onDocumentDetailSelected(NameValuePair item);
}
