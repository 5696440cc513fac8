/*
 * Gson reply model reading the layout_distractors array as LayoutDistractor entities besides the
 * inherited status and message; a missing key leaves the list null.
 */
package com.caltetor.data.remote.model.projectone;

import java.util.List;
import com.caltetor.data.local.entity.projectone.LayoutDistractor;
import com.google.gson.annotations.SerializedName;
import com.caltetor.data.remote.model.BaseResponse;

public class LayoutDistractorResponse extends BaseResponse {

    @SerializedName("layout_distractors")
    private List<LayoutDistractor> layoutDistractors;

    public List<LayoutDistractor> getLayoutDistractors() {
        return layoutDistractors;
    }
}
