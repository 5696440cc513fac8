/*
 * Stores a QMS type's settings in the qms table, keyed by the server's idQms, which
 * QMSChecklistEntity rows reference through their own idQms. The score type and the two failure
 * requirements are kept as the ints the server sends, with no meaning applied in this class.
 */
package com.caltetor.data.local.entity.projectone;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A quality audit (QMS) type of the project.
 */
@Entity(tableName = "qms")
public class QMSEntity {

    // region Attributes

    @PrimaryKey
    @SerializedName("id_qms")
    private int idQms;

    @SerializedName("score_type")
    private int scoreType;

    /**
     * Two separate int settings, one for photos and one for remarks, so either can be set without
     * the other.
     */
    @SerializedName("required_failed_photo")
    private int requiredFailedPhoto;

    @SerializedName("required_failed_remarks")
    private int requiredFailedRemarks;

    // endregion

    // region Getters and Setters

    public int getIdQms() {
        return idQms;
    }

    public void setIdQms(int idQms) {
        this.idQms = idQms;
    }

    public int getScoreType() {
        return scoreType;
    }

    public void setScoreType(int scoreType) {
        this.scoreType = scoreType;
    }

    public int getRequiredFailedPhoto() {
        return requiredFailedPhoto;
    }

    public void setRequiredFailedPhoto(int requiredFailedPhoto) {
        this.requiredFailedPhoto = requiredFailedPhoto;
    }

    public int getRequiredFailedRemarks() {
        return requiredFailedRemarks;
    }

    public void setRequiredFailedRemarks(int requiredFailedRemarks) {
        this.requiredFailedRemarks = requiredFailedRemarks;
    }

    // endregion
}
