package com.caltetor.data.remote.model.projectone;

import com.google.gson.annotations.SerializedName;
import com.caltetor.data.SelectableItem;
import com.caltetor.data.remote.model.BaseResponse;

import java.util.List;

public class LookupResponse extends BaseResponse {

    /**
     * The matching values, each with its text and value.
     */
    @SerializedName("data")
    private List<SelectableItem> data;

    public List<SelectableItem> getData() {
        return data;
    }
}
