package com.caltetor.data.local.computed.projectone;

import com.google.gson.annotations.SerializedName;

/**
 * The checklist part of an offline QMS update, sent as the "checklist" JSON.
 */
public class QMSUpdateChecklist {

    // region Attributes

    @SerializedName("id_qms_checklist")
    private long idQmsChecklist;

    @SerializedName("id_qms")
    private int idQms;

    @SerializedName("id_project_location")
    private long idProjectLocation;

    // endregion

    // region Getters and Setters

    public long getIdQmsChecklist() {
        return idQmsChecklist;
    }

    public void setIdQmsChecklist(long idQmsChecklist) {
        this.idQmsChecklist = idQmsChecklist;
    }

    public int getIdQms() {
        return idQms;
    }

    public void setIdQms(int idQms) {
        this.idQms = idQms;
    }

    public long getIdProjectLocation() {
        return idProjectLocation;
    }

    public void setIdProjectLocation(long idProjectLocation) {
        this.idProjectLocation = idProjectLocation;
    }

    // endregion
}
