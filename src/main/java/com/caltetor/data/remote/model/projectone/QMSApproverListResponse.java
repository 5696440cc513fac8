/*
 * Gson reply model carrying two untyped lists, responsible people and responsible groups, each
 * entry a JsonObject read by key; either list stays null when its key is missing.
 */
package com.caltetor.data.remote.model.projectone;

import com.caltetor.data.remote.model.BaseResponse;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QMSApproverListResponse extends BaseResponse {

    /**
     * People who can be made responsible (PTID, full_name, job_title).
     */
    @SerializedName("responsible")
    private List<JsonObject> responsible;

    /**
     * Responsible groups (id_group, group_name).
     */
    @SerializedName("groups")
    private List<JsonObject> groups;

    public List<JsonObject> getResponsible() {
        return responsible;
    }

    public List<JsonObject> getGroups() {
        return groups;
    }
}
