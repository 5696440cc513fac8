/*
 * Room entity for one stored inspection photo, keyed by the server's idQmsPhoto and linked to a
 * project location and checklist entries by id. toPhotoItem turns a row into the PhotoItem model,
 * copying comment and status, deciding video from the file name, parsing the coordinate strings
 * when both are present, and attaching the entity itself as user data. Status codes are read as
 * approved for 1 and rejected for 2.
 */
package com.caltetor.data.local.entity.projectone;

import android.text.TextUtils;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.caltetor.data.local.computed.PhotoItem;
import com.caltetor.data.utils.NXOFileUtils;

@Entity(tableName = "photos")
public class Photo {

    // region Attributes

    @PrimaryKey
    @SerializedName("id_qms_photo")
    private long idQmsPhoto;

    @SerializedName("id_project_location")
    private long idProjectLocation;

    @SerializedName("id_qms_checklist")
    private long idQmsChecklist;

    @SerializedName("id_qms_checklist_data")
    private long idQmsChecklistData;

    @SerializedName("path")
    private String path;

    @SerializedName("qms_photo_by_name")
    private String qmsPhotoByName;

    @SerializedName("qms_photo_date")
    private String qmsPhotoDate;

    /**
     * Latitude and longitude are strings; only toPhotoItem converts them to numbers.
     */
    @SerializedName("qms_photo_latitude")
    private String qmsPhotoLatitude;

    @SerializedName("qms_photo_longitude")
    private String qmsPhotoLongitude;

    @SerializedName("qms_photo_name")
    private String qmsPhotoName;

    @SerializedName("qms_photo_description")
    private String qmsPhotoDescription;

    @SerializedName("qms_photo_comment")
    private String qmsPhotoComment;

    /**
     * Status 1 reads as approved and 2 as rejected; any other value, such as 0, is neither.
     */
    @SerializedName("qms_photo_status")
    private int qmsPhotoStatus;

    @SerializedName("qms_photo_status_by_name")
    private String qmsPhotoStatusByName;

    // endregion

    // region Getters and Setters

    public long getIdQmsPhoto() {
        return idQmsPhoto;
    }

    public void setIdQmsPhoto(long idQmsPhoto) {
        this.idQmsPhoto = idQmsPhoto;
    }

    public long getIdProjectLocation() {
        return idProjectLocation;
    }

    public void setIdProjectLocation(long idProjectLocation) {
        this.idProjectLocation = idProjectLocation;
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

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getQmsPhotoByName() {
        return qmsPhotoByName;
    }

    public void setQmsPhotoByName(String qmsPhotoByName) {
        this.qmsPhotoByName = qmsPhotoByName;
    }

    public String getQmsPhotoDate() {
        return qmsPhotoDate;
    }

    public void setQmsPhotoDate(String qmsPhotoDate) {
        this.qmsPhotoDate = qmsPhotoDate;
    }

    public String getQmsPhotoLatitude() {
        return qmsPhotoLatitude;
    }

    public void setQmsPhotoLatitude(String qmsPhotoLatitude) {
        this.qmsPhotoLatitude = qmsPhotoLatitude;
    }

    public String getQmsPhotoLongitude() {
        return qmsPhotoLongitude;
    }

    public void setQmsPhotoLongitude(String qmsPhotoLongitude) {
        this.qmsPhotoLongitude = qmsPhotoLongitude;
    }

    public String getQmsPhotoName() {
        return qmsPhotoName;
    }

    public void setQmsPhotoName(String qmsPhotoName) {
        this.qmsPhotoName = qmsPhotoName;
    }

    public String getQmsPhotoDescription() {
        return qmsPhotoDescription;
    }

    public void setQmsPhotoDescription(String qmsPhotoDescription) {
        this.qmsPhotoDescription = qmsPhotoDescription;
    }

    public String getQmsPhotoComment() {
        return qmsPhotoComment;
    }

    public void setQmsPhotoComment(String qmsPhotoComment) {
        this.qmsPhotoComment = qmsPhotoComment;
    }

    public int getQmsPhotoStatus() {
        return qmsPhotoStatus;
    }

    public void setQmsPhotoStatus(int qmsPhotoStatus) {
        this.qmsPhotoStatus = qmsPhotoStatus;
    }

    public String getQmsPhotoStatusByName() {
        return qmsPhotoStatusByName;
    }

    public void setQmsPhotoStatusByName(String qmsPhotoStatusByName) {
        this.qmsPhotoStatusByName = qmsPhotoStatusByName;
    }

    // endregion

    // region Methods

    public PhotoItem toPhotoItem(PhotoItem.Type type) {
        // Passes the stored path, the caller's type and the uploader name; the third argument is
        // left null.
        PhotoItem photoItem = new PhotoItem(getPath(), type, null, getQmsPhotoByName());
        photoItem.setPhotoComment(getQmsPhotoComment());
        photoItem.setStatus(getQmsPhotoStatus());
        photoItem.setStatusByName(getQmsPhotoStatusByName());
        // The video flag comes from the name field, not from path, so a video whose name lacks its
        // extension would read as a photo.
        photoItem.setVideo(NXOFileUtils.isVideoFileByFileName(getQmsPhotoName()));
        // Both coordinate strings must be non-empty; with either missing the item gets no location
        // at all.
        if (!TextUtils.isEmpty(getQmsPhotoLatitude()) && !TextUtils.isEmpty(getQmsPhotoLongitude())) {
            try {
                // A value that fails to parse, such as "12,5", throws NumberFormatException and
                // leaves the location unset; LatLng clamps latitude to -90..90 and wraps longitude
                // into -180..180.
                photoItem.setLatLng(new LatLng(Double.valueOf(getQmsPhotoLatitude()), Double.valueOf(getQmsPhotoLongitude())));
            } catch (NumberFormatException ignored) {
            }
        }
        // Keeps the source entity on the item so code handling a PhotoItem can reach the full row
        // again.
        photoItem.setUserData(this);
        return photoItem;
    }

    /**
     * True only for status 1.
     */
    public boolean isApproved() {
        return qmsPhotoStatus == 1;
    }

    /**
     * True only for status 2, so a photo can be neither approved nor rejected.
     */
    public boolean isRejected() {
        return qmsPhotoStatus == 2;
    }

    // endregion

}
