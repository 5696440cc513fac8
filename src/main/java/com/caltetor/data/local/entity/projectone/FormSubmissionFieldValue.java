package com.caltetor.data.local.entity.projectone;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * One field value of a form submission.
 */
@Entity(tableName = "form_submission_field_value")
public class FormSubmissionFieldValue {

    // region Attributes

    @PrimaryKey(autoGenerate = true)
    private long id;

    /**
     * No foreign key is declared, so Room neither checks that this id exists nor removes these
     * rows when their submission is deleted.
     */
    @SerializedName("id_form_submission")
    private long idFormSubmission;

    @SerializedName("field_name")
    private String fieldName;

    @SerializedName("field_value")
    private String fieldValue;

    @SerializedName("field_type")
    private String fieldType;

    // endregion

    // region Getters and Setters

    public long getId() {
        return id;
    }

    /**
     * Leave at 0 before insert so Room assigns the id.
     */
    public void setId(long id) {
        this.id = id;
    }

    public long getIdFormSubmission() {
        return idFormSubmission;
    }

    public void setIdFormSubmission(long idFormSubmission) {
        this.idFormSubmission = idFormSubmission;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    // endregion
}
