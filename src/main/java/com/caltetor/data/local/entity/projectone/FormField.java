/*
 * Maps a field definition between the server's JSON and the Room table form_fields, keyed by the
 * server's field id. idFormFieldType refers to a FormFieldType row, while type holds that object
 * in memory only and is not loaded by Room.
 */
package com.caltetor.data.local.entity.projectone;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A field definition (name, label, type) that form details place on forms.
 */
@Entity(tableName = "form_fields")
public class FormField {

    // region Attributes

    @PrimaryKey
    @SerializedName("id_form_field")
    private int idFormField;

    /**
     * Left at 0 when the JSON omits its key.
     */
    @SerializedName("id_form_field_type")
    private int idFormFieldType;

    @SerializedName("form_field_name")
    private String formFieldName;

    @SerializedName("form_field_label")
    private String formFieldLabel;

    /**
     * Null until a caller sets it; nothing in this class fills it from idFormFieldType.
     */
    @Ignore
    private FormFieldType type;

    // endregion

    // region Getters and Setters

    public int getIdFormField() {
        return idFormField;
    }

    public void setIdFormField(int idFormField) {
        this.idFormField = idFormField;
    }

    public int getIdFormFieldType() {
        return idFormFieldType;
    }

    public void setIdFormFieldType(int idFormFieldType) {
        this.idFormFieldType = idFormFieldType;
    }

    public String getFormFieldName() {
        return formFieldName;
    }

    public void setFormFieldName(String formFieldName) {
        this.formFieldName = formFieldName;
    }

    public String getFormFieldLabel() {
        return formFieldLabel;
    }

    public void setFormFieldLabel(String formFieldLabel) {
        this.formFieldLabel = formFieldLabel;
    }

    public FormFieldType getType() {
        return type;
    }

    /**
     * Does not update idFormFieldType, so the id and the object can disagree if only one is
     * changed.
     */
    public void setType(FormFieldType type) {
        this.type = type;
    }

    // endregion
}
