/*
 * Shows each NameValuePair as one detail row and sends a tapped row to the given callback.
 */
package com.ralrimex.assetone.ui.documents.details;

import com.ralrimex.assetone.BR;
import com.ralrimex.assetone.R;
import com.ralrimex.assetone.ui.common.ItemListAdapter;
import com.caltetor.data.local.computed.NameValuePair;

/**
 * Name/value details, one item_asset_document_detail_list row each.
 */
public class AssetDocumentDetailListAdapter extends ItemListAdapter<NameValuePair> {
    public AssetDocumentDetailListAdapter(AssetDocumentDetailListCallBack callback) {
        // The method reference turns the callback into the listener ItemListAdapter takes.
        super(R.layout.item_asset_document_detail_list, BR.item, callback::onDocumentDetailSelected);
    }
}
