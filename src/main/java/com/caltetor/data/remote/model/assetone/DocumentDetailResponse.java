package com.caltetor.data.remote.model.assetone;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.caltetor.data.remote.model.BaseResponse;

/**
 * One asset document or cycle count, with the parts asked for.
 */
public class DocumentDetailResponse extends BaseResponse {

    @SerializedName("response")
    private JsonObject response;

    public JsonObject getResponse() {
        return response;
    }
}
