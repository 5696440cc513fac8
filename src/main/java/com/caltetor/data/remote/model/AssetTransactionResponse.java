package com.caltetor.data.remote.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Scans of assets (asset transactions) of a customer.
 */
public class AssetTransactionResponse extends BaseResponse {

    @SerializedName("transactions")
    private List<JsonObject> transactions;

    public List<JsonObject> getTransactions() {
        return transactions;
    }
}
