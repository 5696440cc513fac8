package com.ralrimex.assetone.ui.documents.scaning;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.ralrimex.assetone.BR;
import com.ralrimex.assetone.R;
import com.ralrimex.assetone.ui.common.ItemListAdapter;

/**
 * The items of a document, one item_document_asset_list row each. While scanning is enabled the
 * rows show how much of each item has been received.
 */
public class DocumentAssetListAdapter extends ItemListAdapter<JsonObject> {

    private boolean scanningEnabled;

    public DocumentAssetListAdapter(DocumentAssetListCallback callback) {
        super(R.layout.item_document_asset_list, BR.item, callback::onDocumentAssetSelected);
    }

    public void setScanningEnabled(boolean scanningEnabled) {
        this.scanningEnabled = scanningEnabled;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.binding.setVariable(BR.isScanningEnabled, scanningEnabled);
        super.onBindViewHolder(holder, position);
    }
}
