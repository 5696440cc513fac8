package com.caltetor.data.local.entity.projectone;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * An option of a drop-down form detail.
 */
@Entity(tableName = "form_detail_dropdown_options")
public class FormDetailDropDownOption {

    // region Attributes

    @PrimaryKey(autoGenerate = true)
    private long id;

    /**
     * No foreign key is declared, so Room does not delete options when their detail is deleted.
     */
    @SerializedName("id_form_detail")
    private long idFormDetail;

    /**
     * The label and value are separate strings; nothing here requires either one to be unique
     * within a detail.
     */
    @SerializedName("form_detail_dropdown_label")
    private String formDetailDropdownLabel;

    @SerializedName("form_detail_dropdown_value")
    private String formDetailDropdownValue;

    // endregion

    // region Getters and Setters

    public long getId() {
        return id;
    }

    /**
     * With autoGenerate, an id of 0 lets Room assign a new key on insert, while a non-zero id is
     * written as given.
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * Several options can share this id, one row for each option of the same detail.
     */
    public long getIdFormDetail() {
        return idFormDetail;
    }

    public void setIdFormDetail(long idFormDetail) {
        this.idFormDetail = idFormDetail;
    }

    public String getFormDetailDropdownLabel() {
        return formDetailDropdownLabel;
    }

    public void setFormDetailDropdownLabel(String formDetailDropdownLabel) {
        this.formDetailDropdownLabel = formDetailDropdownLabel;
    }

    public String getFormDetailDropdownValue() {
        return formDetailDropdownValue;
    }

    public void setFormDetailDropdownValue(String formDetailDropdownValue) {
        this.formDetailDropdownValue = formDetailDropdownValue;
    }

    // endregion
}
