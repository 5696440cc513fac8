package com.caltetor.data.local.computed;

import com.google.gson.annotations.SerializedName;

/**
 * A system location (warehouse, site, ...) picked as a ship-from or ship-to address.
 */
public class SysLocation {

    // region Attributes

    @SerializedName("id_location")
    private long idLocation;

    @SerializedName("location_name")
    private String locationName;

    // endregion

    // region Getters and Setters

    public long getIdLocation() {
        return idLocation;
    }

    public void setIdLocation(long idLocation) {
        this.idLocation = idLocation;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    // endregion
}
