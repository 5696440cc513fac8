/*
 * Gson reply model holding the response array as raw JsonObject entries, so callers read each
 * document's fields by key.
 */
package com.caltetor.data.remote.model.assetone;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.caltetor.data.remote.model.BaseResponse;

import java.util.List;

/**
 * Asset documents or cycle counts of a location.
 */
public class DocumentsResponse extends BaseResponse {

    @SerializedName("response")
    private List<JsonObject> response;

    public List<JsonObject> getResponse() {
        return response;
    }
}
