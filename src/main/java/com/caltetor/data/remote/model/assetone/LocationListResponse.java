/*
 * Gson reply model that reads the response array as typed SysLocation objects instead of raw
 * JsonObject entries; null if absent.
 */
package com.caltetor.data.remote.model.assetone;

import com.google.gson.annotations.SerializedName;
import com.caltetor.data.local.computed.SysLocation;
import com.caltetor.data.remote.model.BaseResponse;

import java.util.List;

public class LocationListResponse extends BaseResponse {

    @SerializedName("response")
    private List<SysLocation> response;

    public List<SysLocation> getResponse() {
        return response;
    }
}
