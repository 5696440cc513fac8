package com.caltetor.data.local.entity.projectone;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A field value a form takes from the prequalification of a site.
 */
@Entity(tableName = "prequal_form_site_data")
public class PrequalFormSiteData {

    // region Attributes

    @PrimaryKey(autoGenerate = true)
    private long id;

    @SerializedName("id_project_location")
    private long idProjectLocation;

    /**
     * An int like idForm in FormSubmissionEntity, so the two compare without conversion.
     */
    @SerializedName("id_form")
    private int idForm;

    @SerializedName("form_field_name")
    private String formFieldName;

    @SerializedName("form_field_value")
    private String formFieldValue;

    /**
     * The prequal id is kept as a string, unlike the numeric ids above, and is stored next to its
     * name.
     */
    @SerializedName("site_prequal_id")
    private String sitePrequalId;

    @SerializedName("site_prequal_name")
    private String sitePrequalName;

    // endregion

    // region Getters and Setters

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getIdProjectLocation() {
        return idProjectLocation;
    }

    public void setIdProjectLocation(long idProjectLocation) {
        this.idProjectLocation = idProjectLocation;
    }

    public int getIdForm() {
        return idForm;
    }

    public void setIdForm(int idForm) {
        this.idForm = idForm;
    }

    public String getFormFieldName() {
        return formFieldName;
    }

    public void setFormFieldName(String formFieldName) {
        this.formFieldName = formFieldName;
    }

    public String getFormFieldValue() {
        return formFieldValue;
    }

    public void setFormFieldValue(String formFieldValue) {
        this.formFieldValue = formFieldValue;
    }

    public String getSitePrequalId() {
        return sitePrequalId;
    }

    public void setSitePrequalId(String sitePrequalId) {
        this.sitePrequalId = sitePrequalId;
    }

    public String getSitePrequalName() {
        return sitePrequalName;
    }

    public void setSitePrequalName(String sitePrequalName) {
        this.sitePrequalName = sitePrequalName;
    }

    // endregion
}
