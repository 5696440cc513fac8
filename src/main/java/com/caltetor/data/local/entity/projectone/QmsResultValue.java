/*
 * Stores one possible item result in qms_result_values, with its numeric value, its name and a
 * mobile-enabled flag, all read from JSON with Gson. The primary key is an id that Room generates,
 * not the result value, so the table does not stop two rows from having the same value.
 */
package com.caltetor.data.local.entity.projectone;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A result an item can be given (e.g. 1 passed, 2 failed), with its name.
 */
@Entity(tableName = "qms_result_values")
public class QmsResultValue {

    // region Attributes

    @PrimaryKey(autoGenerate = true)
    private long id;

    @SerializedName("qms_result_value")
    private int qmsResultValue;

    @SerializedName("qms_result_name")
    private String qmsResultName;

    /**
     * Kept as an int rather than a boolean, so callers must compare it as a number.
     */
    @SerializedName("qms_result_mobile_enabled")
    private int qmsResultMobileEnabled;

    // endregion

    // region Getters and Setters

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getQmsResultValue() {
        return qmsResultValue;
    }

    public void setQmsResultValue(int qmsResultValue) {
        this.qmsResultValue = qmsResultValue;
    }

    public String getQmsResultName() {
        return qmsResultName;
    }

    public void setQmsResultName(String qmsResultName) {
        this.qmsResultName = qmsResultName;
    }

    public int getQmsResultMobileEnabled() {
        return qmsResultMobileEnabled;
    }

    public void setQmsResultMobileEnabled(int qmsResultMobileEnabled) {
        this.qmsResultMobileEnabled = qmsResultMobileEnabled;
    }

    // endregion
}
