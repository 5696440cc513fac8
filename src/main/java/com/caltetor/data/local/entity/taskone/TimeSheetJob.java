package com.caltetor.data.local.entity.taskone;

import com.google.gson.annotations.SerializedName;

/**
 * A job time can be booked on.
 */
public class TimeSheetJob {

    // region Attributes

    @SerializedName("name")
    private String name;

    // endregion

    // region Getters and Setters

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    // endregion
}
