/*
 * Room entity for one locally captured photo waiting to be sent, stored in table photo_update with
 * an id SQLite assigns on insert. It carries the customer, project and location ids, the checklist
 * link, descriptive texts and coordinates kept as strings, with plain getters and setters and no
 * conversion logic.
 */
package com.caltetor.data.local.entity.projectone;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike Photo, the key of this table is created locally, so rows exist before the server knows
 * them.
 */
@Entity(tableName = "photo_update")
public class PhotoUpdate {

    // region Attributes

    @PrimaryKey(autoGenerate = true)
    @SerializedName("id_photo_update")
    private long idPhotoUpdate;

    /**
     * Customer and project ids are ints while location and checklist ids are longs, matching the
     * widths used in Photo.
     */
    @SerializedName("id_customer")
    private int idCustomer;

    @SerializedName("id_project")
    private int idProject;

    @SerializedName("id_project_location")
    private long idProjectLocation;

    /**
     * A free-text location kept separately from the coordinate strings; nothing here derives one
     * from the other.
     */
    @SerializedName("location")
    private String location;

    @SerializedName("path")
    private String path;

    /**
     * Stored as strings with no parsing or range check, so empty or malformed values are kept as
     * given.
     */
    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    /**
     * The checklist ids link this pending photo to the same checklist rows a stored Photo refers
     * to.
     */
    @SerializedName("id_qms_checklist")
    private long idQmsChecklist;

    @SerializedName("id_qms_checklist_data")
    private long idQmsChecklistData;

    @SerializedName("qms_item_description")
    private String qmsItemDescription;

    @SerializedName("qms_photo_description")
    private String qmsPhotoDescription;

    /**
     * A free tag string; no format is enforced here.
     */
    @SerializedName("qms_photo_tag")
    private String qmsPhotoTag;

    @SerializedName("photo_by_name")
    private String photoByName;

    // endregion

    // region Getters & Setters

    public long getIdPhotoUpdate() {
        return idPhotoUpdate;
    }

    /**
     * With autoGenerate, an id of 0 lets SQLite assign the next id on insert, while a non-zero id
     * is inserted as given and can clash with an existing row.
     */
    public void setIdPhotoUpdate(long idPhotoUpdate) {
        this.idPhotoUpdate = idPhotoUpdate;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public long getIdQmsChecklist() {
        return idQmsChecklist;
    }

    public void setIdQmsChecklist(long idQmsChecklist) {
        this.idQmsChecklist = idQmsChecklist;
    }

    public long getIdQmsChecklistData() {
        return idQmsChecklistData;
    }

    public void setIdQmsChecklistData(long idQmsChecklistData) {
        this.idQmsChecklistData = idQmsChecklistData;
    }

    public String getQmsItemDescription() {
        return qmsItemDescription;
    }

    public void setQmsItemDescription(String qmsItemDescription) {
        this.qmsItemDescription = qmsItemDescription;
    }

    public String getQmsPhotoDescription() {
        return qmsPhotoDescription;
    }

    public void setQmsPhotoDescription(String qmsPhotoDescription) {
        this.qmsPhotoDescription = qmsPhotoDescription;
    }

    public String getQmsPhotoTag() {
        return qmsPhotoTag;
    }

    public void setQmsPhotoTag(String qmsPhotoTag) {
        this.qmsPhotoTag = qmsPhotoTag;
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

    public long getIdProjectLocation() {
        return idProjectLocation;
    }

    public void setIdProjectLocation(long idProjectLocation) {
        this.idProjectLocation = idProjectLocation;
    }

    public String getPhotoByName() {
        return photoByName;
    }

    public void setPhotoByName(String photoByName) {
        this.photoByName = photoByName;
    }

    // endregion
}
