package com.caltetor.data.remote.model.projectone;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.caltetor.data.remote.model.BaseResponse;

import java.util.List;

public class SiteDetailResponse extends BaseResponse {

    /**
     * One entry per requested site: id_project_location, the site and its details, a list of
     * label/value objects.
     */
    @SerializedName("site_details")
    private List<JsonObject> siteDetails;

    public List<JsonObject> getSiteDetails() {
        return siteDetails;
    }
}
