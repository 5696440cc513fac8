/*
 * Stores the name that one QMS uses for a result value in qms_result_value_checklist. Rows get an
 * id that Room generates, so the table does not keep the pair of QMS id and value unique, and the
 * same pair is stored twice if it is inserted twice.
 */
package com.caltetor.data.local.entity.projectone;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * The name a QMS gives to a result value.
 */
@Entity(tableName = "qms_result_value_checklist")
public class QmsResultValueChecklist {

    // region Attributes

    @PrimaryKey(autoGenerate = true)
    private long id;

    @SerializedName("id_qms")
    private int idQms;

    /**
     * Uses the same JSON key as the value in QmsResultValue, so a row can be matched to a general
     * result by this number.
     */
    @SerializedName("qms_result_value")
    private int qmsResultValue;

    @SerializedName("qms_result_name")
    private String qmsResultName;

    // endregion

    // region Getters and Setters

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIdQms() {
        return idQms;
    }

    public void setIdQms(int idQms) {
        this.idQms = idQms;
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

    // endregion
}
