/*
 * Carries one milestone row of a site as Gson reads it from JSON; it has no Room annotations, so
 * it is never stored in a table. Dates stay the strings the server sends, with no parsing here,
 * and each of the three dates has a matching boolean that says whether it is disabled.
 */
package com.caltetor.data.local.entity.projectone;

import com.google.gson.annotations.SerializedName;

/**
 * A milestone of a site on the milestone-updates board.
 */
public class MSUpdateEntity {

    // region Attributes

    @SerializedName("id_ms_update")
    private long idMsUpdate;

    @SerializedName("ms_ref")
    private String msRef;

    @SerializedName("ms_ref_1")
    private String msRef1;

    /**
     * Kept as one string, as the server sends it.
     */
    @SerializedName("groups")
    private String groups;

    @SerializedName("location_name")
    private String locationName;

    @SerializedName("due_text")
    private String dueText;

    /**
     * Stored as text, so no date format is checked and a null or empty value passes through
     * unchanged.
     */
    @SerializedName("planned_date")
    private String plannedDate;

    @SerializedName("forecast_date")
    private String forecastDate;

    @SerializedName("actual_date")
    private String actualDate;

    /**
     * The disabled flags are independent: nothing here ties plannedDateDisabled to whether
     * plannedDate is set.
     */
    @SerializedName("planned_date_disabled")
    private boolean plannedDateDisabled;

    @SerializedName("forecast_date_disabled")
    private boolean forecastDateDisabled;

    @SerializedName("actual_date_disabled")
    private boolean actualDateDisabled;

    /**
     * Taken from the server as given; it is not computed from the dates or from dueText here.
     */
    @SerializedName("over_due")
    private boolean overDue;

    /**
     * Gson reads and writes the field itself under vm_form, so the getter being named isVMForm
     * does not affect JSON mapping.
     */
    @SerializedName("vm_form")
    private boolean vmForm;

    // endregion

    // region Getters and Setters

    public long getIdMsUpdate() {
        // There is no setter, so the id is set only by Gson, which writes fields directly.
        return idMsUpdate;
    }

    public String getMsRef() {
        return msRef;
    }

    public void setMsRef(String msRef) {
        this.msRef = msRef;
    }

    public String getMsRef1() {
        return msRef1;
    }

    public void setMsRef1(String msRef1) {
        this.msRef1 = msRef1;
    }

    public String getGroups() {
        return groups;
    }

    public void setGroups(String groups) {
        this.groups = groups;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getDueText() {
        return dueText;
    }

    public void setDueText(String dueText) {
        this.dueText = dueText;
    }

    public String getPlannedDate() {
        return plannedDate;
    }

    public void setPlannedDate(String plannedDate) {
        this.plannedDate = plannedDate;
    }

    public String getForecastDate() {
        return forecastDate;
    }

    public void setForecastDate(String forecastDate) {
        this.forecastDate = forecastDate;
    }

    public String getActualDate() {
        return actualDate;
    }

    public void setActualDate(String actualDate) {
        this.actualDate = actualDate;
    }

    public boolean isPlannedDateDisabled() {
        return plannedDateDisabled;
    }

    public void setPlannedDateDisabled(boolean plannedDateDisabled) {
        this.plannedDateDisabled = plannedDateDisabled;
    }

    public boolean isForecastDateDisabled() {
        return forecastDateDisabled;
    }

    public void setForecastDateDisabled(boolean forecastDateDisabled) {
        this.forecastDateDisabled = forecastDateDisabled;
    }

    public boolean isActualDateDisabled() {
        return actualDateDisabled;
    }

    public void setActualDateDisabled(boolean actualDateDisabled) {
        this.actualDateDisabled = actualDateDisabled;
    }

    public boolean isOverDue() {
        return overDue;
    }

    public void setOverDue(boolean overDue) {
        this.overDue = overDue;
    }

    public void setVmForm(boolean vmForm) {
        this.vmForm = vmForm;
    }

    // endregion

    // region Methods

    public boolean isVMForm() {
        return vmForm;
    }

    // endregion
}
