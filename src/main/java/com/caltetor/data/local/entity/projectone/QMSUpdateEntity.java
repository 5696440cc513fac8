/*
 * Stores one offline QMS update in qms_update as a checklist part paired with a detail part. Room
 * assigns the row id on insert, so the id reads 0 before the row is saved.
 */
package com.caltetor.data.local.entity.projectone;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.caltetor.data.local.computed.projectone.QMSUpdateChecklist;
import com.caltetor.data.local.computed.projectone.QMSUpdateDetail;
import com.google.gson.annotations.SerializedName;

/**
 * A QMS item or punchlist update made offline, kept until it is synced.
 */
@Entity(tableName = "qms_update")
public class QMSUpdateEntity {

    // region Attributes

    @PrimaryKey(autoGenerate = true)
    private long id;

    /**
     * Room cannot store these object types as columns by itself, so each one needs a TypeConverter
     * before the row can be saved.
     */
    @SerializedName("checklist")
    private QMSUpdateChecklist checklist;

    @SerializedName("detail")
    private QMSUpdateDetail detail;

    // endregion

    // region Getters and Setters

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public QMSUpdateChecklist getChecklist() {
        return checklist;
    }

    public void setChecklist(QMSUpdateChecklist checklist) {
        this.checklist = checklist;
    }

    public QMSUpdateDetail getDetail() {
        return detail;
    }

    public void setDetail(QMSUpdateDetail detail) {
        this.detail = detail;
    }

    // endregion
}
