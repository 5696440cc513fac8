/*
 * Holds a user's profile as Gson reads it from the server's JSON keys. It has no Room annotations,
 * so it is not a table of its own.
 */
package com.caltetor.data.local.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Missing JSON keys leave the strings null and the ints 0.
 */
public class User {
    // region Attributes

    @SerializedName("PTID")
    private String PTID;

    @SerializedName("firstname")
    private String firstname;

    @SerializedName("lastname")
    private String lastname;

    /**
     * Arrives under its own JSON key; it is not built from firstname and lastname here.
     */
    @SerializedName("full_name")
    private String fullName;

    @SerializedName("job_title")
    private String jobTitle;

    /**
     * 1 once the user has accepted the licence agreement.
     */
    @SerializedName("license_agreed")
    private int licenseAgreed;

    /**
     * Days until the password expires; negative once it has expired.
     */
    @SerializedName("password_expired")
    private int passwordExpired;

    // endregion

    // region Getters and Setters

    public String getPTID() {
        return PTID;
    }

    public void setPTID(String PTID) {
        this.PTID = PTID;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    /**
     * A JSON reply without license_agreed leaves this at 0, which reads as not agreed.
     */
    public int getLicenseAgreed() {
        return licenseAgreed;
    }

    public void setLicenseAgreed(int licenseAgreed) {
        this.licenseAgreed = licenseAgreed;
    }

    /**
     * A JSON reply without password_expired leaves this at 0. By the rule on the field, that is
     * zero days left and not yet expired.
     */
    public int getPasswordExpired() {
        return passwordExpired;
    }

    public void setPasswordExpired(int passwordExpired) {
        this.passwordExpired = passwordExpired;
    }

    // endregion
}
