/*
 * Remembers which checklist data row was visited last on each checklist. The checklist id is the
 * primary key, so the table holds at most one row per checklist.
 */
package com.caltetor.data.local.entity.projectone;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * The checklist item last visited on a checklist.
 */
@Entity(tableName = "qms_last_visit")
public class QmsLastVisit {

    // region Attributes

    @PrimaryKey
    @SerializedName("id_qms_checklist")
    private long idQmsChecklist;

    /**
     * Reads 0 when no value was set, because the field is a primitive long.
     */
    @SerializedName("id_qms_checklist_data")
    private long idQmsChecklistData;

    // endregion

    // region Getters and Setters

    public long getIdQmsChecklist() {
        return idQmsChecklist;
    }

    public void setIdQmsChecklist(long idQmsChecklist) {
        this.idQmsChecklist = idQmsChecklist;
    }

    public long getIdQmsChecklistData() {
        return idQmsChecklistData;
    }

    public void setIdQmsChecklistData(long idQmsChecklistData) {
        this.idQmsChecklistData = idQmsChecklistData;
    }

    // endregion
}
