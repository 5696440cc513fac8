package com.caltetor.data.local.entity.taskone;

import com.google.gson.annotations.SerializedName;

/**
 * A cost type time can be booked on.
 */
public class TimeSheetCostType {

    // region Attributes

    @SerializedName("time_sheet_cost_type_name")
    private String timeSheetCostTypeName;

    // endregion

    // region Getters and Setters

    public String getTimeSheetCostTypeName() {
        return timeSheetCostTypeName;
    }

    public void setTimeSheetCostTypeName(String timeSheetCostTypeName) {
        this.timeSheetCostTypeName = timeSheetCostTypeName;
    }

    // endregion
}
