/*
 * Stores one item of a QMS checklist in qms_details, keyed by the server's idQmsChecklistData,
 * which QMSAutoCheckEntity reuses to record the same item as ticked on the device. Each row links
 * to its checklist through idQmsChecklist and keeps the item's template, reference, severity,
 * geofence and photo settings next to its result and clearing data. The order column holds
 * position, and the ignored fields resultValue and completed carry working state that Room never
 * saves.
 */
package com.caltetor.data.local.entity.projectone;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.caltetor.data.local.computed.projectone.NameValuePair;
import com.google.gson.annotations.SerializedName;

/**
 * An item of a QMS checklist and its result.
 */
@Entity(tableName = "qms_details")
public class QMSDetailsEntity {

    // region Attributes

    @PrimaryKey
    @SerializedName("id_qms_checklist_data")
    private long idQmsChecklistData;

    /**
     * Points at QMSChecklistEntity.idQmsChecklist; no foreign key is declared, so Room does not
     * remove these rows when the checklist is deleted.
     */
    @SerializedName("id_qms_checklist")
    private long idQmsChecklist;

    @SerializedName("id_qms_template")
    private int idQmsTemplate;

    @SerializedName("id_qms_item")
    private long idQmsItem;

    /**
     * Position in the server list.
     */
    private int order;

    @SerializedName("qms_item_ref")
    private String qmsItemRef;

    @SerializedName("qms_item_description")
    private String qmsItemDescription;

    @SerializedName("qms_item_severity")
    private String qmsItemSeverity;

    /**
     * The score is a string, not a number, so any sum or comparison needs a parse first, and a
     * non-numeric value would make that parse fail.
     */
    @SerializedName("qms_item_severity_score")
    private String qmsItemSeverityScore;

    /**
     * Largest distance in metres between a photo and the site; 0 or less turns the check off.
     */
    @SerializedName("qms_item_geofence")
    private int qmsItemGeofence;

    @SerializedName("qms_item_responsible")
    private String qmsItemResponsible;

    @SerializedName("qms_item_photo")
    private int qmsItemPhoto;

    /**
     * The result is an int code; resultValue below is a separate ignored object and is not derived
     * from it here.
     */
    @SerializedName("qms_item_data_result")
    private int qmsItemDataResult;

    @SerializedName("qms_item_data_description")
    private String qmsItemDataDescription;

    /**
     * Clearing is recorded as three strings, a date, who cleared it and that person's name, none
     * of them parsed or checked here.
     */
    @SerializedName("qms_item_data_cleared_date")
    private String qmsItemDataClearedDate;

    @SerializedName("qms_item_data_cleared_by")
    private String qmsItemDataClearedBy;

    @SerializedName("qms_item_data_cleared_by_name")
    private String qmsItemDataClearedByName;

    /**
     * Same int and key name as in QMSAutoCheckEntity; this class does not keep the two tables in
     * step.
     */
    @SerializedName("qms_item_acknowleged")
    private int qmsItemAcknowleged;

    /**
     * Ignored by Room, so it is null after every load until a caller sets it again.
     */
    @Ignore
    private NameValuePair resultValue;

    /**
     * Also ignored by Room: false after every load, whatever was set before the row was saved.
     */
    @Ignore
    private boolean completed;

    // endregion

    // region Getters and Setters

    public long getIdQmsChecklistData() {
        return idQmsChecklistData;
    }

    /**
     * A server id, not generated; saving the same item twice collides on this key and the DAO's
     * conflict strategy decides the result.
     */
    public void setIdQmsChecklistData(long idQmsChecklistData) {
        this.idQmsChecklistData = idQmsChecklistData;
    }

    public long getIdQmsChecklist() {
        return idQmsChecklist;
    }

    public void setIdQmsChecklist(long idQmsChecklist) {
        this.idQmsChecklist = idQmsChecklist;
    }

    public int getIdQmsTemplate() {
        return idQmsTemplate;
    }

    public void setIdQmsTemplate(int idQmsTemplate) {
        this.idQmsTemplate = idQmsTemplate;
    }

    public long getIdQmsItem() {
        return idQmsItem;
    }

    public void setIdQmsItem(long idQmsItem) {
        this.idQmsItem = idQmsItem;
    }

    public int getOrder() {
        return order;
    }

    /**
     * Room stores order as a column and returns it with the row; with no SerializedName, Gson also
     * maps it under the plain key order.
     */
    public void setOrder(int order) {
        this.order = order;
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

    public String getQmsItemSeverityScore() {
        return qmsItemSeverityScore;
    }

    public void setQmsItemSeverityScore(String qmsItemSeverityScore) {
        this.qmsItemSeverityScore = qmsItemSeverityScore;
    }

    public int getQmsItemGeofence() {
        return qmsItemGeofence;
    }

    /**
     * For example, 50 allows photos up to 50 metres from the site, while 0 or -1 turns the check
     * off.
     */
    public void setQmsItemGeofence(int qmsItemGeofence) {
        this.qmsItemGeofence = qmsItemGeofence;
    }

    public String getQmsItemResponsible() {
        return qmsItemResponsible;
    }

    public void setQmsItemResponsible(String qmsItemResponsible) {
        this.qmsItemResponsible = qmsItemResponsible;
    }

    public int getQmsItemPhoto() {
        return qmsItemPhoto;
    }

    public void setQmsItemPhoto(int qmsItemPhoto) {
        this.qmsItemPhoto = qmsItemPhoto;
    }

    public int getQmsItemDataResult() {
        return qmsItemDataResult;
    }

    public void setQmsItemDataResult(int qmsItemDataResult) {
        this.qmsItemDataResult = qmsItemDataResult;
    }

    public String getQmsItemDataDescription() {
        return qmsItemDataDescription;
    }

    public void setQmsItemDataDescription(String qmsItemDataDescription) {
        this.qmsItemDataDescription = qmsItemDataDescription;
    }

    public String getQmsItemDataClearedDate() {
        return qmsItemDataClearedDate;
    }

    public void setQmsItemDataClearedDate(String qmsItemDataClearedDate) {
        this.qmsItemDataClearedDate = qmsItemDataClearedDate;
    }

    public String getQmsItemDataClearedBy() {
        return qmsItemDataClearedBy;
    }

    public void setQmsItemDataClearedBy(String qmsItemDataClearedBy) {
        this.qmsItemDataClearedBy = qmsItemDataClearedBy;
    }

    public String getQmsItemDataClearedByName() {
        return qmsItemDataClearedByName;
    }

    public void setQmsItemDataClearedByName(String qmsItemDataClearedByName) {
        this.qmsItemDataClearedByName = qmsItemDataClearedByName;
    }

    public int getQmsItemAcknowleged() {
        return qmsItemAcknowleged;
    }

    public void setQmsItemAcknowleged(int qmsItemAcknowleged) {
        this.qmsItemAcknowleged = qmsItemAcknowleged;
    }

    public NameValuePair getResultValue() {
        return resultValue;
    }

    public void setResultValue(NameValuePair resultValue) {
        this.resultValue = resultValue;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    // endregion
}
