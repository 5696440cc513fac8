/*
 * Room entity for one form definition, stored in table forms under the server-supplied idForm and
 * filled from JSON by Gson. Most options arrive as int flags, and helper methods read three of
 * them as booleans by comparing against 1. Text fields such as dates and display labels are stored
 * exactly as received.
 */
package com.caltetor.data.local.entity.projectone;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "forms")
public class Form {

    // region Attributes

    @PrimaryKey
    @SerializedName("id_form")
    private int idForm;

    @SerializedName("id_customer")
    private int idCustomer;

    @SerializedName("id_project")
    private int idProject;

    @SerializedName("form_name")
    private String formName;

    @SerializedName("form_description")
    private String formDescription;

    /**
     * Kept as an int; formActiveText below carries a separate label and nothing here keeps the two
     * in step.
     */
    @SerializedName("form_active")
    private int formActive;

    @SerializedName("form_attachment")
    private int formAttachment;

    /**
     * Stored as text as received; no date parsing happens in this class.
     */
    @SerializedName("last_updated")
    private String lastUpdated;

    @SerializedName("last_updated_by")
    private String lastUpdatedBy;

    @SerializedName("form_active_text")
    private String formActiveText;

    /**
     * The column takes the field name delete, which is an SQL keyword, so Room quotes it in
     * generated SQL.
     */
    @SerializedName("delete")
    private int delete;

    @SerializedName("project_name")
    private String projectName;

    @SerializedName("form_create_site")
    private int formCreateSite;

    /**
     * Read as a boolean by isMobileOnly, which treats only 1 as set.
     */
    @SerializedName("form_mobile_submit")
    private int formMobileSubmit;

    /**
     * Plain int with no unit conversion or range check in this class.
     */
    @SerializedName("form_geofence_distance")
    private int formGeofenceDistance;

    /**
     * Read as a boolean by isPrequalForm, only 1 counting as set.
     */
    @SerializedName("form_prequal")
    private int formPrequal;

    /**
     * Read by isPrepopulateEnabled, only 1 counting as set.
     */
    @SerializedName("form_retrieve_existing_value")
    private int formRetrieveExistingValue;

    @SerializedName("form_project_location")
    private int formProjectLocation;

    @SerializedName("form_new_candidate")
    private int formNewCandidate;

    @SerializedName("form_project_location_auto_generate")
    private int formProjectLocationAutoGenerate;

    // endregion

    // region Getters and Setters

    public int getIdForm() {
        return idForm;
    }

    public void setIdForm(int idForm) {
        this.idForm = idForm;
    }

    public int getIdCustomer() {
        return idCustomer;
    }

    public void setIdCustomer(int idCustomer) {
        this.idCustomer = idCustomer;
    }

    public int getIdProject() {
        return idProject;
    }

    public void setIdProject(int idProject) {
        this.idProject = idProject;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public String getFormDescription() {
        return formDescription;
    }

    public void setFormDescription(String formDescription) {
        this.formDescription = formDescription;
    }

    public int getFormActive() {
        return formActive;
    }

    public void setFormActive(int formActive) {
        this.formActive = formActive;
    }

    public int getFormAttachment() {
        return formAttachment;
    }

    public void setFormAttachment(int formAttachment) {
        this.formAttachment = formAttachment;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public String getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    public void setLastUpdatedBy(String lastUpdatedBy) {
        this.lastUpdatedBy = lastUpdatedBy;
    }

    public String getFormActiveText() {
        return formActiveText;
    }

    public void setFormActiveText(String formActiveText) {
        this.formActiveText = formActiveText;
    }

    public int getDelete() {
        return delete;
    }

    public void setDelete(int delete) {
        this.delete = delete;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public int getFormCreateSite() {
        return formCreateSite;
    }

    public void setFormCreateSite(int formCreateSite) {
        this.formCreateSite = formCreateSite;
    }

    public int getFormMobileSubmit() {
        return formMobileSubmit;
    }

    /**
     * Only the exact value 1 yields true, so 0, 2 or -1 all give false.
     */
    public boolean isMobileOnly() {
        return getFormMobileSubmit() == 1;
    }

    public void setFormMobileSubmit(int formMobileSubmit) {
        this.formMobileSubmit = formMobileSubmit;
    }

    public int getFormGeofenceDistance() {
        return formGeofenceDistance;
    }

    public void setFormGeofenceDistance(int formGeofenceDistance) {
        this.formGeofenceDistance = formGeofenceDistance;
    }

    public int getFormPrequal() {
        return formPrequal;
    }

    public void setFormPrequal(int formPrequal) {
        this.formPrequal = formPrequal;
    }

    /**
     * Like isMobileOnly, any value except 1, for example 2, gives false.
     */
    public boolean isPrequalForm() {
        return getFormPrequal() == 1;
    }

    public int getFormRetrieveExistingValue() {
        return formRetrieveExistingValue;
    }

    public void setFormRetrieveExistingValue(int formRetrieveExistingValue) {
        this.formRetrieveExistingValue = formRetrieveExistingValue;
    }

    /**
     * Reads the field directly rather than through its getter, with the same result: true only
     * when it equals 1.
     */
    public boolean isPrepopulateEnabled() {
        return formRetrieveExistingValue == 1;
    }

    public int getFormProjectLocation() {
        return formProjectLocation;
    }

    public void setFormProjectLocation(int formProjectLocation) {
        this.formProjectLocation = formProjectLocation;
    }

    public int getFormNewCandidate() {
        return formNewCandidate;
    }

    public void setFormNewCandidate(int formNewCandidate) {
        this.formNewCandidate = formNewCandidate;
    }

    /**
     * Plain int flag with no boolean helper in this class; callers compare it themselves.
     */
    public int getFormProjectLocationAutoGenerate() {
        return formProjectLocationAutoGenerate;
    }

    public void setFormProjectLocationAutoGenerate(int formProjectLocationAutoGenerate) {
        this.formProjectLocationAutoGenerate = formProjectLocationAutoGenerate;
    }

    // endregion
}
