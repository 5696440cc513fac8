package com.caltetor.data.remote.model.projectone;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.caltetor.data.remote.model.BaseResponse;

import java.util.List;

/**
 * One page of a lookup table: its columns, the rows of the page and how many rows match in all.
 */
public class LookupTableDataResponse extends BaseResponse {

    @SerializedName("columns")
    private List<JsonObject> columns;

    @SerializedName("rows")
    private List<JsonObject> rows;

    @SerializedName("total_rows")
    private long totalRows;

    public List<JsonObject> getColumns() {
        return columns;
    }

    public List<JsonObject> getRows() {
        return rows;
    }

    public long getTotalRows() {
        return totalRows;
    }
}
