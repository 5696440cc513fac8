package com.caltetor.data.local.entity.projectone;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A permission of the user: a location (e.g. QMS_SUBMITTER) and the sub location it covers ("*" for all).
 */
@Entity(tableName = "qms_permissions")
public class QMSPermissionEntity {

    // region Attributes

    @PrimaryKey(autoGenerate = true)
    private long id;

    @SerializedName("location")
    private String location;

    @SerializedName("sub_location")
    private String sub_location;

    // endregion

    // region Getters and Setters

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getSub_location() {
        return sub_location;
    }

    public void setSub_location(String sub_location) {
        this.sub_location = sub_location;
    }

    // endregion
}
