/*
 * Stores one QMS section in qms_template, keyed by the server's template id without auto
 * generation, and maps the same fields from JSON with Gson.
 */
package com.caltetor.data.local.entity.projectone;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A section of a QMS.
 */
@Entity(tableName = "qms_template")
public class QMSTemplateEntity {

    // region Attributes

    @PrimaryKey
    @SerializedName("id_qms_template")
    private int idQmsTemplate;

    /**
     * Several sections can share one QMS id; only the template id must be unique in the table.
     */
    @SerializedName("id_qms")
    private int idQms;

    /**
     * Null when the JSON has no name for the section.
     */
    @SerializedName("qms_template_name")
    private String qmsTemplateName;

    // endregion

    // region Getters and Setters

    public int getIdQmsTemplate() {
        return idQmsTemplate;
    }

    public void setIdQmsTemplate(int idQmsTemplate) {
        this.idQmsTemplate = idQmsTemplate;
    }

    public int getIdQms() {
        return idQms;
    }

    public void setIdQms(int idQms) {
        this.idQms = idQms;
    }

    public String getQmsTemplateName() {
        return qmsTemplateName;
    }

    public void setQmsTemplateName(String qmsTemplateName) {
        this.qmsTemplateName = qmsTemplateName;
    }

    // endregion
}
