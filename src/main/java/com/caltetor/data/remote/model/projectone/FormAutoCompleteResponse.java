package com.caltetor.data.remote.model.projectone;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.caltetor.data.remote.model.BaseResponse;

import java.util.List;

/**
 * Suggestions for an autocomplete form field: each an object keyed by field type name (the
 * searched field and the fields it fills, e.g. project_location_name and nominal_name).
 */
public class FormAutoCompleteResponse extends BaseResponse {

    @SerializedName("data")
    private List<JsonObject> data;

    public List<JsonObject> getData() {
        return data;
    }
}
