package com.caltetor.data.remote.model.projectone;

import com.google.gson.annotations.SerializedName;
import com.caltetor.data.remote.model.BaseResponse;

import java.util.List;
import java.util.Map;

/**
 * The project's online drafts, each a map of its ids and field values.
 */
public class FormDataDraftResponse extends BaseResponse {

    @SerializedName("drafts")
    private List<Map<String, String>> drafts;

    public List<Map<String, String>> getDrafts() {
        return drafts;
    }
}
