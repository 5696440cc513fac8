package com.caltetor.data.remote.model.taskone.timesheet;

import com.google.gson.annotations.SerializedName;

/**
 * A ticket time can be booked on, as the time-sheet options list it.
 */
public class TimeSheetTicket {

    @SerializedName("text")
    private String text;

    public String getText() {
        return text;
    }
}
