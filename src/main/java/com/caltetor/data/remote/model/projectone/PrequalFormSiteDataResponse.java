/*
 * Gson reply model reading the prequal array as PrequalFormSiteData entities alongside the
 * inherited status and message; an absent key leaves null.
 */
package com.caltetor.data.remote.model.projectone;

import java.util.List;
import com.caltetor.data.local.entity.projectone.PrequalFormSiteData;
import com.google.gson.annotations.SerializedName;
import com.caltetor.data.remote.model.BaseResponse;

public class PrequalFormSiteDataResponse extends BaseResponse {

    @SerializedName("prequal")
    private List<PrequalFormSiteData> prequal;

    public List<PrequalFormSiteData> getPrequal() {
        return prequal;
    }
}
