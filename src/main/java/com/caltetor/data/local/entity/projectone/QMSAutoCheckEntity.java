/*
 * Keeps local acknowledgements of QMS checklist items in qms_auto_check, one row per item, keyed
 * by the same idQmsChecklistData as QMSDetailsEntity. Because the key is not generated, a second
 * insert for an item collides with the first, and the DAO's conflict strategy decides which row
 * stays.
 */
package com.caltetor.data.local.entity.projectone;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A QMS item ticked as completed on the device, kept until it is synced.
 */
@Entity(tableName = "qms_auto_check")
public class QMSAutoCheckEntity {

    // region Attributes

    @PrimaryKey
    @SerializedName("id_qms_checklist_data")
    private long idQmsChecklistData;

    /**
     * Kept as the int the caller sets; the user and date beside it are plain strings, so neither
     * is checked for format.
     */
    @SerializedName("qms_item_acknowleged")
    private int qmsItemAcknowleged;

    @SerializedName("qms_item_acknowleged_by")
    private String qmsItemAcknowlegedBy;

    @SerializedName("qms_item_acknowleged_date")
    private String qmsItemAcknowlegedDate;

    // endregion

    // region Getters and Setters

    public long getIdQmsChecklistData() {
        return idQmsChecklistData;
    }

    /**
     * Set this to the item's id before insert; left at 0, every such row would share key 0.
     */
    public void setIdQmsChecklistData(long idQmsChecklistData) {
        this.idQmsChecklistData = idQmsChecklistData;
    }

    public int getQmsItemAcknowleged() {
        return qmsItemAcknowleged;
    }

    public void setQmsItemAcknowleged(int qmsItemAcknowleged) {
        this.qmsItemAcknowleged = qmsItemAcknowleged;
    }

    public String getQmsItemAcknowlegedBy() {
        return qmsItemAcknowlegedBy;
    }

    public void setQmsItemAcknowlegedBy(String qmsItemAcknowlegedBy) {
        this.qmsItemAcknowlegedBy = qmsItemAcknowlegedBy;
    }

    public String getQmsItemAcknowlegedDate() {
        return qmsItemAcknowlegedDate;
    }

    public void setQmsItemAcknowlegedDate(String qmsItemAcknowlegedDate) {
        this.qmsItemAcknowlegedDate = qmsItemAcknowlegedDate;
    }

    // endregion
}
