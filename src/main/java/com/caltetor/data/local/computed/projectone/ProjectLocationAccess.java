/*
 * Carries one access record of the user at a project location, mapped field by field to snake_case
 * JSON keys by Gson, with no logic of its own.
 */
package com.caltetor.data.local.computed.projectone;

import com.google.gson.annotations.SerializedName;

/**
 * A check-in (access 1) or check-out (access 0) of the user at a project location.
 */
public class ProjectLocationAccess {

    // region Attributes

    @SerializedName("id_project_location")
    private long idProjectLocation;

    /**
     * Stored as a plain int, so nothing here keeps it to 1 or 0, and an unset record reads as 0,
     * the check-out value.
     */
    @SerializedName("access")
    private int access;

    /**
     * Kept as text in whatever format the JSON carries; no date parsing happens here.
     */
    @SerializedName("last_updated")
    private String lastUpdated;

    @SerializedName("last_updated_by")
    private String lastUpdatedBy;

    /**
     * Coordinates are Strings, so callers must parse them, for example with Double.parseDouble,
     * before using them as numbers.
     */
    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    // endregion

    // region Getters and Setters

    public long getIdProjectLocation() {
        return idProjectLocation;
    }

    public void setIdProjectLocation(long idProjectLocation) {
        this.idProjectLocation = idProjectLocation;
    }

    public int getAccess() {
        return access;
    }

    public void setAccess(int access) {
        this.access = access;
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

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    // endregion
}
