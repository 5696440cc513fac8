package com.caltetor.data.local.entity.projectone;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A coordinate marked on an as-built photo. offline: added on the device and not synced yet;
 * deleted: deleted on the device and not synced yet.
 */
@Entity(tableName = "asbuilt_coordinates")
public class AsbuiltCoordinate {

    // region Attributes

    @PrimaryKey
    @SerializedName("id_qms_asbuilt_coordinate")
    private long idQmsAsbuiltCoordinate;

    @SerializedName("id_qms_asbuilt")
    private long idQmsAsbuilt;

    /**
     * Position as fractions (0..1) of the photo's width and height.
     */
    @SerializedName("x")
    private double x;

    @SerializedName("y")
    private double y;

    @SerializedName("label")
    private String label;

    private boolean offline;

    private boolean deleted;

    // endregion

    // region Getters and Setters

    public long getIdQmsAsbuiltCoordinate() {
        return idQmsAsbuiltCoordinate;
    }

    public void setIdQmsAsbuiltCoordinate(long idQmsAsbuiltCoordinate) {
        this.idQmsAsbuiltCoordinate = idQmsAsbuiltCoordinate;
    }

    public long getIdQmsAsbuilt() {
        return idQmsAsbuilt;
    }

    public void setIdQmsAsbuilt(long idQmsAsbuilt) {
        this.idQmsAsbuilt = idQmsAsbuilt;
    }

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isOffline() {
        return offline;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    // endregion
}
