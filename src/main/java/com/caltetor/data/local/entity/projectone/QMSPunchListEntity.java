package com.caltetor.data.local.entity.projectone;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A punchlist entry raised on a QMS checklist item.
 */
@Entity(tableName = "qms_punchlist")
public class QMSPunchListEntity {

    // region Attributes

    @PrimaryKey
    @SerializedName("id_qms_punchlist")
    private long idQmsPunchlist;

    /**
     * Kept as an int, unlike the long ids around it, so a JSON value above 2147483647 cannot be
     * read into this field.
     */
    @SerializedName("id_qms")
    private int idQms;

    /**
     * Uses the same JSON key as the primary key of SiteEntity, so this value can be used to look
     * up the stored site.
     */
    @SerializedName("id_project_location")
    private long idProjectLocation;

    @SerializedName("id_qms_checklist")
    private long idQmsChecklist;

    /**
     * Uses the same JSON key as the primary key of QmsSyncedItem and the data field of
     * QmsLastVisit, so this entry can be matched to rows in those tables.
     */
    @SerializedName("id_qms_checklist_data")
    private long idQmsChecklistData;

    @SerializedName("qms_item_ref")
    private String qmsItemRef;

    @SerializedName("qms_item_description")
    private String qmsItemDescription;

    @SerializedName("qms_item_severity")
    private String qmsItemSeverity;

    /**
     * Held as text, not a number, so comparing two scores as strings puts "10" before "9". Parse
     * it before any numeric use, and expect null when the JSON omits the key.
     */
    @SerializedName("qms_item_severity_score")
    private String qmsItemSeverityScore;

    /**
     * Largest distance in metres between a photo and the site; 0 or less turns the check off.
     */
    @SerializedName("qms_item_geofence")
    private int qmsItemGeofence;

    @SerializedName("qms_item_data_description")
    private String qmsItemDataDescription;

    /**
     * A numeric status code as sent by the server. Its values are not defined in this class, and a
     * missing key leaves it at 0.
     */
    @SerializedName("qms_punchlist_status")
    private int qmsPunchlistStatus;

    /**
     * Kept as the raw string from the JSON; no date parsing happens here.
     */
    @SerializedName("qms_punchlist_status_date")
    private String qmsPunchlistStatusDate;

    @SerializedName("qms_punchlist_status_remark")
    private String qmsPunchlistStatusRemark;

    @SerializedName("qms_punchlist_status_by")
    private String qmsPunchlistStatusBy;

    @SerializedName("qms_punchlist_status_by_name")
    private String qmsPunchlistStatusByName;

    @SerializedName("qms_punchlist_proposed_remedy")
    private String qmsPunchlistProposedRemedy;

    /**
     * firstname and lastname are stored apart from qmsPunchlistStatusByName and are not combined
     * anywhere in this class.
     */
    @SerializedName("firstname")
    private String firstname;

    @SerializedName("lastname")
    private String lastname;

    // endregion

    // region Getters and Setters

    public long getIdQmsPunchlist() {
        return idQmsPunchlist;
    }

    public void setIdQmsPunchlist(long idQmsPunchlist) {
        this.idQmsPunchlist = idQmsPunchlist;
    }

    public int getIdQms() {
        return idQms;
    }

    public void setIdQms(int idQms) {
        this.idQms = idQms;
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

    public String getQmsItemRef() {
        return qmsItemRef;
    }

    public void setQmsItemRef(String qmsItemRef) {
        this.qmsItemRef = qmsItemRef;
    }

    public String getQmsItemDescription() {
        return qmsItemDescription;
    }

    public void setQmsItemDescription(String qmsItemDescription) {
        this.qmsItemDescription = qmsItemDescription;
    }

    public String getQmsItemSeverity() {
        return qmsItemSeverity;
    }

    public void setQmsItemSeverity(String qmsItemSeverity) {
        this.qmsItemSeverity = qmsItemSeverity;
    }

    /**
     * Returns the score text unparsed, which may be null or non-numeric.
     */
    public String getQmsItemSeverityScore() {
        return qmsItemSeverityScore;
    }

    public void setQmsItemSeverityScore(String qmsItemSeverityScore) {
        this.qmsItemSeverityScore = qmsItemSeverityScore;
    }

    public int getQmsItemGeofence() {
        return qmsItemGeofence;
    }

    public void setQmsItemGeofence(int qmsItemGeofence) {
        this.qmsItemGeofence = qmsItemGeofence;
    }

    public String getQmsItemDataDescription() {
        return qmsItemDataDescription;
    }

    public void setQmsItemDataDescription(String qmsItemDataDescription) {
        this.qmsItemDataDescription = qmsItemDataDescription;
    }

    public int getQmsPunchlistStatus() {
        return qmsPunchlistStatus;
    }

    public void setQmsPunchlistStatus(int qmsPunchlistStatus) {
        this.qmsPunchlistStatus = qmsPunchlistStatus;
    }

    public String getQmsPunchlistStatusDate() {
        return qmsPunchlistStatusDate;
    }

    public void setQmsPunchlistStatusDate(String qmsPunchlistStatusDate) {
        this.qmsPunchlistStatusDate = qmsPunchlistStatusDate;
    }

    public String getQmsPunchlistStatusRemark() {
        return qmsPunchlistStatusRemark;
    }

    public void setQmsPunchlistStatusRemark(String qmsPunchlistStatusRemark) {
        this.qmsPunchlistStatusRemark = qmsPunchlistStatusRemark;
    }

    public String getQmsPunchlistStatusBy() {
        return qmsPunchlistStatusBy;
    }

    public void setQmsPunchlistStatusBy(String qmsPunchlistStatusBy) {
        this.qmsPunchlistStatusBy = qmsPunchlistStatusBy;
    }

    public String getQmsPunchlistStatusByName() {
        return qmsPunchlistStatusByName;
    }

    public void setQmsPunchlistStatusByName(String qmsPunchlistStatusByName) {
        this.qmsPunchlistStatusByName = qmsPunchlistStatusByName;
    }

    public String getQmsPunchlistProposedRemedy() {
        return qmsPunchlistProposedRemedy;
    }

    public void setQmsPunchlistProposedRemedy(String qmsPunchlistProposedRemedy) {
        this.qmsPunchlistProposedRemedy = qmsPunchlistProposedRemedy;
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

    // endregion
}
