package com.caltetor.data.local.entity.projectone;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A job number offered by jobs fields.
 */
@Entity(tableName = "field_dd_job")
public class FormDropDownJob {

    // region Attributes

    @PrimaryKey(autoGenerate = true)
    private long id;

    @SerializedName("job_number")
    private String jobNumber;

    // endregion

    // region Getters and Setters

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }

    // endregion
}
