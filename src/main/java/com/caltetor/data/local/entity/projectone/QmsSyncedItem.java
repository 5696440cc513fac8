package com.caltetor.data.local.entity.projectone;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A QMS item whose update has been synced.
 */
@Entity(tableName = "qms_synced_items")
public class QmsSyncedItem {

    // region Attributes

    @PrimaryKey
    @SerializedName("id_qms_checklist_data")
    private long idQmsChecklistData;

    // endregion

    // region Getters and Setters

    public long getIdQmsChecklistData() {
        return idQmsChecklistData;
    }

    public void setIdQmsChecklistData(long idQmsChecklistData) {
        this.idQmsChecklistData = idQmsChecklistData;
    }

    // endregion
}
