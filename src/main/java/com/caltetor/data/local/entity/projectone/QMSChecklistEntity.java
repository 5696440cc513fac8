/*
 * Stores one QMS checklist of a site in qms_checklists, keyed by the server's idQmsChecklist, with
 * its people, creation data and two approval steps as strings. Its items are QMSDetailsEntity rows
 * sharing idQmsChecklist, and its QMS type is the QMSEntity with the same idQms. The submission
 * permission and the punch list count are not stored and must be set by the caller after each
 * load. Whether the checklist is submitted is read from the qmsChecklistSubmitted text rather than
 * from a flag.
 */
package com.caltetor.data.local.entity.projectone;

import android.text.TextUtils;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A QMS checklist at a site.
 */
@Entity(tableName = "qms_checklists")
public class QMSChecklistEntity {

    // region Attributes

    @PrimaryKey
    @SerializedName("id_qms_checklist")
    private long idQmsChecklist;

    /**
     * An int, matching the primary key of QMSEntity, while the checklist's own id is a long.
     */
    @SerializedName("id_qms")
    private int idQms;

    /**
     * The site id, a long like idProjectLocation in GdLookupTable and PrequalFormSiteData.
     */
    @SerializedName("id_project_location")
    private long idProjectLocation;

    @SerializedName("qms_name")
    private String qmsName;

    /**
     * The only input to isSubmitted, so setting it to null or empty marks the checklist as not
     * submitted again.
     */
    @SerializedName("qms_checklist_submitted")
    private String qmsChecklistSubmitted;

    @SerializedName("qms_checklist_responsible")
    private String qmsChecklistResponsible;

    @SerializedName("qms_checklist_responsible_group")
    private String qmsChecklistResponsibleGroup;

    /**
     * Creation time is text as received; it is not parsed or checked here.
     */
    @SerializedName("qms_checklist_created")
    private String qmsChecklistCreated;

    @SerializedName("qms_checklist_created_by")
    private String qmsChecklistCreatedBy;

    /**
     * The four representative slots are separate strings, and nothing here requires any of them to
     * be filled.
     */
    @SerializedName("qms_checklist_towerco_rep")
    private String qmsChecklistTowercoRep;

    @SerializedName("qms_checklist_ms_rep")
    private String qmsChecklistMsRep;

    @SerializedName("qms_checklist_vendor_rep")
    private String qmsChecklistVendorRep;

    @SerializedName("qms_checklist_company_rep")
    private String qmsChecklistCompanyRep;

    @SerializedName("qms_checklist_approver")
    private String qmsChecklistApprover;

    /**
     * Each approval is a pair of strings, the approval value and who gave it, for steps 1 and 2;
     * no order between the two steps is enforced here.
     */
    @SerializedName("qms_checklist_approved_1")
    private String qmsChecklistApproved1;

    @SerializedName("qms_checklist_approved_1_by")
    private String qmsChecklistApproved1By;

    @SerializedName("qms_checklist_approved_2")
    private String qmsChecklistApproved2;

    @SerializedName("qms_checklist_approved_2_by")
    private String qmsChecklistApproved2By;

    @Ignore
    private boolean hasSubmissionPermission;

    /**
     * Also ignored by Room, so it reads 0 after every load; nothing in this class counts it from
     * other tables.
     */
    @Ignore
    private int punchlistCount;

    // endregion

    // region Getters and Setters

    public long getIdQmsChecklist() {
        return idQmsChecklist;
    }

    /**
     * The id comes from the server rather than being generated, so saving a checklist already
     * present collides on this key and the DAO's conflict strategy decides the result.
     */
    public void setIdQmsChecklist(long idQmsChecklist) {
        this.idQmsChecklist = idQmsChecklist;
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

    public String getQmsName() {
        return qmsName;
    }

    public void setQmsName(String qmsName) {
        this.qmsName = qmsName;
    }

    public String getQmsChecklistSubmitted() {
        return qmsChecklistSubmitted;
    }

    public void setQmsChecklistSubmitted(String qmsChecklistSubmitted) {
        this.qmsChecklistSubmitted = qmsChecklistSubmitted;
    }

    public String getQmsChecklistResponsible() {
        return qmsChecklistResponsible;
    }

    public void setQmsChecklistResponsible(String qmsChecklistResponsible) {
        this.qmsChecklistResponsible = qmsChecklistResponsible;
    }

    public String getQmsChecklistResponsibleGroup() {
        return qmsChecklistResponsibleGroup;
    }

    public void setQmsChecklistResponsibleGroup(String qmsChecklistResponsibleGroup) {
        this.qmsChecklistResponsibleGroup = qmsChecklistResponsibleGroup;
    }

    public String getQmsChecklistCreated() {
        return qmsChecklistCreated;
    }

    public void setQmsChecklistCreated(String qmsChecklistCreated) {
        this.qmsChecklistCreated = qmsChecklistCreated;
    }

    public String getQmsChecklistCreatedBy() {
        return qmsChecklistCreatedBy;
    }

    public void setQmsChecklistCreatedBy(String qmsChecklistCreatedBy) {
        this.qmsChecklistCreatedBy = qmsChecklistCreatedBy;
    }

    public String getQmsChecklistTowercoRep() {
        return qmsChecklistTowercoRep;
    }

    public void setQmsChecklistTowercoRep(String qmsChecklistTowercoRep) {
        this.qmsChecklistTowercoRep = qmsChecklistTowercoRep;
    }

    public String getQmsChecklistMsRep() {
        return qmsChecklistMsRep;
    }

    public void setQmsChecklistMsRep(String qmsChecklistMsRep) {
        this.qmsChecklistMsRep = qmsChecklistMsRep;
    }

    public String getQmsChecklistVendorRep() {
        return qmsChecklistVendorRep;
    }

    public void setQmsChecklistVendorRep(String qmsChecklistVendorRep) {
        this.qmsChecklistVendorRep = qmsChecklistVendorRep;
    }

    public String getQmsChecklistCompanyRep() {
        return qmsChecklistCompanyRep;
    }

    public void setQmsChecklistCompanyRep(String qmsChecklistCompanyRep) {
        this.qmsChecklistCompanyRep = qmsChecklistCompanyRep;
    }

    public String getQmsChecklistApprover() {
        return qmsChecklistApprover;
    }

    public void setQmsChecklistApprover(String qmsChecklistApprover) {
        this.qmsChecklistApprover = qmsChecklistApprover;
    }

    public String getQmsChecklistApproved1() {
        return qmsChecklistApproved1;
    }

    public void setQmsChecklistApproved1(String qmsChecklistApproved1) {
        this.qmsChecklistApproved1 = qmsChecklistApproved1;
    }

    public String getQmsChecklistApproved1By() {
        return qmsChecklistApproved1By;
    }

    public void setQmsChecklistApproved1By(String qmsChecklistApproved1By) {
        this.qmsChecklistApproved1By = qmsChecklistApproved1By;
    }

    public String getQmsChecklistApproved2() {
        return qmsChecklistApproved2;
    }

    public void setQmsChecklistApproved2(String qmsChecklistApproved2) {
        this.qmsChecklistApproved2 = qmsChecklistApproved2;
    }

    public String getQmsChecklistApproved2By() {
        return qmsChecklistApproved2By;
    }

    public void setQmsChecklistApproved2By(String qmsChecklistApproved2By) {
        this.qmsChecklistApproved2By = qmsChecklistApproved2By;
    }

    public boolean isHasSubmissionPermission() {
        return hasSubmissionPermission;
    }

    public void setHasSubmissionPermission(boolean hasSubmissionPermission) {
        this.hasSubmissionPermission = hasSubmissionPermission;
    }

    public int getPunchlistCount() {
        return punchlistCount;
    }

    public void setPunchlistCount(int punchlistCount) {
        this.punchlistCount = punchlistCount;
    }

    // endregion

    // region Methods

    public boolean isSubmitted() {
        // TextUtils.isEmpty is true for null and for a zero-length string, so null and "" give
        // false while any other text gives true; for example "0" has length 1 and counts as
        // submitted.
        return !TextUtils.isEmpty(qmsChecklistSubmitted);
    }

    // endregion
}
