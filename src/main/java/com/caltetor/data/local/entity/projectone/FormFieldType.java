/*
 * Maps one field type between the server's JSON and the Room table form_field_types, keyed by the
 * server's type id, which FormField.idFormFieldType refers to.
 */
package com.caltetor.data.local.entity.projectone;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A field type (text, select, generaldetail, ...).
 */
@Entity(tableName = "form_field_types")
public class FormFieldType {

    // region Attributes

    @PrimaryKey
    @SerializedName("id_form_field_type")
    private int idFormFieldType;

    /**
     * Plain text from the server; nothing here limits it to known type names.
     */
    @SerializedName("form_field_type_name")
    private String formFieldTypeName;

    // endregion

    // region Getters and Setters

    public int getIdFormFieldType() {
        return idFormFieldType;
    }

    public void setIdFormFieldType(int idFormFieldType) {
        this.idFormFieldType = idFormFieldType;
    }

    public String getFormFieldTypeName() {
        return formFieldTypeName;
    }

    public void setFormFieldTypeName(String formFieldTypeName) {
        this.formFieldTypeName = formFieldTypeName;
    }

    // endregion
}
