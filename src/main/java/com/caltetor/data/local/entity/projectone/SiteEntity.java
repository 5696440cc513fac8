/*
 * Describes one project location, stored by Room in the sites table keyed by its server id and
 * read from JSON through Gson, and turns it into display text and selection values. toString
 * builds the label from siteId and projectLocationName. Both toProjectLocation and
 * toSiteSelectable reuse that label and differ only in the value they carry: the numeric location
 * id or the site id. The distance feeds getDistanceDisplay, which formats it in metres or
 * kilometres, and isLongDistance, which compares it with the geofence read from the SessionManager
 * singleton.
 */
package com.caltetor.data.local.entity.projectone;

import android.text.TextUtils;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.caltetor.data.SelectableItem;
import com.caltetor.data.session.SessionManager;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

/**
 * A project location (site). Sites picked outside the QMS module are kept with hiddenFromQms 1.
 */
@Entity(tableName = "sites")
public class SiteEntity {

    // region Attributes

    @PrimaryKey
    @SerializedName("id_project_location")
    private long idProjectLocation;

    @SerializedName("site_id")
    private String siteId;

    @SerializedName("project_location_name")
    private String projectLocationName;

    @SerializedName("location_alias")
    private String locationAlias;

    /**
     * Latitude and longitude are plain doubles, so a missing key leaves 0.0 rather than null,
     * which looks the same as a real coordinate of zero.
     */
    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("nominal_l2_division")
    private String nominalL2Division;

    @SerializedName("rollout_region")
    private String rolloutRegion;

    /**
     * Stored as an int, not a boolean, so checks must compare it as a number.
     */
    @SerializedName("is_active_candidate")
    private int isActiveCandidate;

    /**
     * Kept as text, so it must be parsed before any arithmetic.
     */
    @SerializedName("fibre_link_length_total")
    private String fibreLinkLengthTotal;

    @SerializedName("hidden_from_qms")
    private int hiddenFromQms;

    /**
     * Distance from the user in meters, sent with the nearest sites.
     */
    @SerializedName("distance")
    private double distance;

    @Ignore
    private boolean distanceEnabled;

    // endregion

    // region Getters and Setters

    public long getIdProjectLocation() {
        return idProjectLocation;
    }

    public void setIdProjectLocation(long idProjectLocation) {
        this.idProjectLocation = idProjectLocation;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getProjectLocationName() {
        return projectLocationName;
    }

    public void setProjectLocationName(String projectLocationName) {
        this.projectLocationName = projectLocationName;
    }

    public String getLocationAlias() {
        return locationAlias;
    }

    public void setLocationAlias(String locationAlias) {
        this.locationAlias = locationAlias;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getNominalL2Division() {
        return nominalL2Division;
    }

    public void setNominalL2Division(String nominalL2Division) {
        this.nominalL2Division = nominalL2Division;
    }

    public String getRolloutRegion() {
        return rolloutRegion;
    }

    public void setRolloutRegion(String rolloutRegion) {
        this.rolloutRegion = rolloutRegion;
    }

    public int getIsActiveCandidate() {
        return isActiveCandidate;
    }

    public void setIsActiveCandidate(int isActiveCandidate) {
        this.isActiveCandidate = isActiveCandidate;
    }

    public String getFibreLinkLengthTotal() {
        return fibreLinkLengthTotal;
    }

    public void setFibreLinkLengthTotal(String fibreLinkLengthTotal) {
        this.fibreLinkLengthTotal = fibreLinkLengthTotal;
    }

    public int getHiddenFromQms() {
        return hiddenFromQms;
    }

    public void setHiddenFromQms(int hiddenFromQms) {
        this.hiddenFromQms = hiddenFromQms;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public boolean isDistanceEnabled() {
        return distanceEnabled;
    }

    public void setDistanceEnabled(boolean distanceEnabled) {
        this.distanceEnabled = distanceEnabled;
    }

    // endregion

    // region Methods

    public String getDistanceDisplay() {
        // Below 1000 the distance is shown in whole metres, e.g. 850.4 gives "850 m". From 1000 up
        // it is divided by 1000 and shown with two decimals, e.g. 1234 gives "1.23 km". The
        // default locale picks the decimal separator, so some devices show "1,23 km".
        if (distance < 1000) {
            return String.format(Locale.getDefault(), "%.0f m", distance);
        }
        return String.format(Locale.getDefault(), "%.2f km", distance / 1000);
    }

    /**
     * Farther away than the location access geofence.
     */
    public boolean isLongDistance() {
        // The test is strictly greater, so a site exactly at the geofence distance is not long. A
        // site whose distance was never set keeps 0 and is not long unless the geofence is
        // negative.
        return distance > SessionManager.getInstance().getLocationAccessGeofenceDistance();
    }

    /**
     * The selection value of a project location field: this site's text and its location id.
     */
    public SelectableItem toProjectLocation() {
        // The text comes from toString, so a site with neither id nor name gets an empty label.
        // The value is the location id as a decimal string, e.g. 42 gives "42".
        return new SelectableItem(toString(), String.valueOf(idProjectLocation));
    }

    /**
     * The selection value of a site list field: this site's text and its site id.
     */
    public SelectableItem toSiteSelectable() {
        // Unlike toProjectLocation, the value is siteId as stored, so it may be null or empty.
        return new SelectableItem(toString(), siteId);
    }

    /**
     * "SITE-1 - Main Street", or only the one of the two that is not empty.
     */
    @Override
    public String toString() {
        // A null name is treated as empty so the checks below cannot throw. When siteId and the
        // name are both missing, the result is an empty string.
        String name = projectLocationName == null ? "" : projectLocationName;
        // TextUtils.isEmpty is true for both null and empty text, so a missing siteId falls back
        // to the name alone.
        if (TextUtils.isEmpty(siteId)) {
            return name;
        }
        return name.isEmpty() ? siteId : siteId + " - " + name;
    }

    // endregion
}
