/*
 * Gson reply model reading the sites array as SiteEntity rows; a reply without that key leaves the
 * list null.
 */
package com.caltetor.data.remote.model.projectone;

import com.google.gson.annotations.SerializedName;
import com.caltetor.data.local.entity.projectone.SiteEntity;
import com.caltetor.data.remote.model.BaseResponse;

import java.util.List;

public class SiteListResponse extends BaseResponse {

    @SerializedName("sites")
    private List<SiteEntity> sites;

    public List<SiteEntity> getSites() {
        return sites;
    }
}
