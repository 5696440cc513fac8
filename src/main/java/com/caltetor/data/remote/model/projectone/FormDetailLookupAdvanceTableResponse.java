/*
 * Gson reply model holding three untyped lists from one reply, the columns, rows and dropdown
 * arrays, each kept as JsonObject entries for callers to read by key; any absent array leaves its
 * list null.
 */
package com.caltetor.data.remote.model.projectone;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.caltetor.data.remote.model.BaseResponse;

import java.util.List;

public class FormDetailLookupAdvanceTableResponse extends BaseResponse {

    @SerializedName("columns")
    private List<JsonObject> columns;

    @SerializedName("rows")
    private List<JsonObject> rows;

    @SerializedName("dropdown")
    private List<JsonObject> dropdown;

    public List<JsonObject> getColumns() {
        return columns;
    }

    public List<JsonObject> getRows() {
        return rows;
    }

    public List<JsonObject> getDropdown() {
        return dropdown;
    }
}
