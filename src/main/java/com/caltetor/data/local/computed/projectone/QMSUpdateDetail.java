/*
 * Carries one item's state for an offline QMS checklist or punchlist update, written to JSON by
 * Gson under the keys in its annotations. Callers fill it through setters, and apart from
 * idQmsChecklistData no field has a getter, so the values are read back through the JSON Gson
 * produces, such as the text NXOTypeConverters stores. With that converter's default Gson, String
 * fields left null are dropped from the JSON, while unset int and long fields are still written as
 * 0. So a punchlist-only update whose idQmsChecklist was never set still sends
 * "id_qms_checklist":0.
 */
package com.caltetor.data.local.computed.projectone;

import com.google.gson.annotations.SerializedName;

/**
 * The item part of an offline QMS or punchlist update, sent as the "detail" JSON.
 */
public class QMSUpdateDetail {

    // region Attributes

    @SerializedName("id_qms_checklist_data")
    private long idQmsChecklistData;

    /**
     * The id_qms, id_qms_checklist and id_project_location keys match those of QMSUpdateChecklist
     * with the same Java types, so these values copy between the two without conversion.
     */
    @SerializedName("id_project_location")
    private long idProjectLocation;

    /**
     * id_qms, id_qms_template, id_project and id_customer are ints while the other numeric ids are
     * longs, so these four cannot hold a value above Integer.MAX_VALUE.
     */
    @SerializedName("id_qms")
    private int idQms;

    @SerializedName("id_qms_checklist")
    private long idQmsChecklist;

    @SerializedName("id_qms_punchlist")
    private long idQmsPunchlist;

    @SerializedName("id_qms_template")
    private int idQmsTemplate;

    @SerializedName("id_qms_item")
    private long idQmsItem;

    @SerializedName("id_project")
    private int idProject;

    @SerializedName("id_customer")
    private int idCustomer;

    /**
     * Unlike the other ids, this one is a String, so it is written as a JSON string and is left
     * out entirely when null.
     */
    @SerializedName("id_process")
    private String idProcess;

    /**
     * The first and last names go out as two separate keys; nothing here joins them into one name.
     */
    @SerializedName("firstname")
    private String firstname;

    @SerializedName("lastname")
    private String lastname;

    /**
     * Held as an int, the same type as the values QmsResultData offers in its NameValuePair list;
     * an unset result goes out as 0.
     */
    @SerializedName("qms_item_data_result")
    private int qmsItemDataResult;

    @SerializedName("qms_item_data_description")
    private String qmsItemDataDescription;

    /**
     * Dates here are plain Strings written to JSON unchanged; this class neither formats nor
     * checks them.
     */
    @SerializedName("qms_item_data_cleared_date")
    private String qmsItemDataClearedDate;

    @SerializedName("qms_item_data_cleared_by")
    private String qmsItemDataClearedBy;

    @SerializedName("qms_item_data_cleared_by_name")
    private String qmsItemDataClearedByName;

    @SerializedName("qms_item_responsible")
    private String qmsItemResponsible;

    @SerializedName("qms_item_ref")
    private String qmsItemRef;

    @SerializedName("qms_item_description")
    private String qmsItemDescription;

    /**
     * Severity and its score are both Strings, so a numeric score is written as a JSON string such
     * as "3", not as a number.
     */
    @SerializedName("qms_item_severity")
    private String qmsItemSeverity;

    @SerializedName("qms_item_severity_score")
    private String qmsItemSeverityScore;

    @SerializedName("qms_item_acknowleged")
    private int qmsItemAcknowleged;

    @SerializedName("qms_item_acknowleged_date")
    private String qmsItemAcknowlegedDate;

    @SerializedName("qms_item_acknowleged_by")
    private String qmsItemAcknowlegedBy;

    @SerializedName("qms_checklist_created")
    private String qmsChecklistCreated;

    @SerializedName("qms_checklist_created_by")
    private String qmsChecklistCreatedBy;

    @SerializedName("qms_checklist_towerco_rep")
    private String qmsChecklistTowercoRep;

    @SerializedName("qms_checklist_ms_rep")
    private String qmsChecklistMsRep;

    @SerializedName("qms_checklist_vendor_rep")
    private String qmsChecklistVendorRep;

    @SerializedName("qms_checklist_company_rep")
    private String qmsChecklistCompanyRep;

    @SerializedName("qms_checklist_approved_1")
    private String qmsChecklistApproved_1;

    @SerializedName("qms_checklist_approved_1_by")
    private String qmsChecklistApproved_1_By;

    @SerializedName("qms_checklist_approved_2")
    private String qmsChecklistApproved_2;

    @SerializedName("qms_checklist_approved_2_by")
    private String qmsChecklistApproved_2_By;

    @SerializedName("qms_punchlist_proposed_remedy")
    private String qmsPunchlistProposedRemedy;

    /**
     * An int like the acknowledged flag, so an update that never sets it still reports status 0.
     */
    @SerializedName("qms_punchlist_status")
    private int qmsPunchlistStatus;

    @SerializedName("qms_punchlist_status_date")
    private String qmsPunchlistStatusDate;

    @SerializedName("qms_punchlist_status_remark")
    private String qmsPunchlistStatusRemark;

    @SerializedName("qms_punchlist_status_by")
    private String qmsPunchlistStatusBy;

    @SerializedName("qms_punchlist_status_by_name")
    private String qmsPunchlistStatusByName;

    // endregion

    // region Getters and Setters

    public long getIdQmsChecklistData() {
        // This is the only getter, so this id is the single value other code can read directly
        // from the object.
        return idQmsChecklistData;
    }

    public void setIdQmsChecklistData(long idQmsChecklistData) {
        this.idQmsChecklistData = idQmsChecklistData;
    }

    /**
     * Setters return void, so calls cannot be chained, and each one sets the value of exactly one
     * JSON key.
     */
    public void setIdProjectLocation(long idProjectLocation) {
        this.idProjectLocation = idProjectLocation;
    }

    public void setIdQms(int idQms) {
        this.idQms = idQms;
    }

    public void setIdQmsChecklist(long idQmsChecklist) {
        this.idQmsChecklist = idQmsChecklist;
    }

    public void setIdQmsPunchlist(long idQmsPunchlist) {
        this.idQmsPunchlist = idQmsPunchlist;
    }

    public void setIdQmsTemplate(int idQmsTemplate) {
        this.idQmsTemplate = idQmsTemplate;
    }

    public void setIdQmsItem(long idQmsItem) {
        this.idQmsItem = idQmsItem;
    }

    public void setIdProject(int idProject) {
        this.idProject = idProject;
    }

    public void setIdCustomer(int idCustomer) {
        this.idCustomer = idCustomer;
    }

    public void setIdProcess(String idProcess) {
        this.idProcess = idProcess;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setQmsItemDataResult(int qmsItemDataResult) {
        this.qmsItemDataResult = qmsItemDataResult;
    }

    public void setQmsItemDataDescription(String qmsItemDataDescription) {
        this.qmsItemDataDescription = qmsItemDataDescription;
    }

    public void setQmsItemDataClearedDate(String qmsItemDataClearedDate) {
        this.qmsItemDataClearedDate = qmsItemDataClearedDate;
    }

    public void setQmsItemDataClearedBy(String qmsItemDataClearedBy) {
        this.qmsItemDataClearedBy = qmsItemDataClearedBy;
    }

    public void setQmsItemDataClearedByName(String qmsItemDataClearedByName) {
        this.qmsItemDataClearedByName = qmsItemDataClearedByName;
    }

    public void setQmsItemResponsible(String qmsItemResponsible) {
        this.qmsItemResponsible = qmsItemResponsible;
    }

    public void setQmsItemRef(String qmsItemRef) {
        this.qmsItemRef = qmsItemRef;
    }

    public void setQmsItemDescription(String qmsItemDescription) {
        this.qmsItemDescription = qmsItemDescription;
    }

    public void setQmsItemSeverity(String qmsItemSeverity) {
        this.qmsItemSeverity = qmsItemSeverity;
    }

    public void setQmsItemSeverityScore(String qmsItemSeverityScore) {
        this.qmsItemSeverityScore = qmsItemSeverityScore;
    }

    /**
     * Takes an int rather than a boolean, so any number is accepted and written as given.
     */
    public void setQmsItemAcknowleged(int qmsItemAcknowleged) {
        this.qmsItemAcknowleged = qmsItemAcknowleged;
    }

    public void setQmsItemAcknowlegedDate(String qmsItemAcknowlegedDate) {
        this.qmsItemAcknowlegedDate = qmsItemAcknowlegedDate;
    }

    public void setQmsItemAcknowlegedBy(String qmsItemAcknowlegedBy) {
        this.qmsItemAcknowlegedBy = qmsItemAcknowlegedBy;
    }

    public void setQmsChecklistCreated(String qmsChecklistCreated) {
        this.qmsChecklistCreated = qmsChecklistCreated;
    }

    public void setQmsChecklistCreatedBy(String qmsChecklistCreatedBy) {
        this.qmsChecklistCreatedBy = qmsChecklistCreatedBy;
    }

    public void setQmsChecklistTowercoRep(String qmsChecklistTowercoRep) {
        this.qmsChecklistTowercoRep = qmsChecklistTowercoRep;
    }

    public void setQmsChecklistMsRep(String qmsChecklistMsRep) {
        this.qmsChecklistMsRep = qmsChecklistMsRep;
    }

    public void setQmsChecklistVendorRep(String qmsChecklistVendorRep) {
        this.qmsChecklistVendorRep = qmsChecklistVendorRep;
    }

    public void setQmsChecklistCompanyRep(String qmsChecklistCompanyRep) {
        this.qmsChecklistCompanyRep = qmsChecklistCompanyRep;
    }

    /**
     * Each approval step has a value and a by field; nothing ties them together, so setting one
     * leaves its partner unchanged.
     */
    public void setQmsChecklistApproved_1(String qmsChecklistApproved_1) {
        this.qmsChecklistApproved_1 = qmsChecklistApproved_1;
    }

    public void setQmsChecklistApproved_1_By(String qmsChecklistApproved_1_By) {
        this.qmsChecklistApproved_1_By = qmsChecklistApproved_1_By;
    }

    public void setQmsChecklistApproved_2(String qmsChecklistApproved_2) {
        this.qmsChecklistApproved_2 = qmsChecklistApproved_2;
    }

    public void setQmsChecklistApproved_2_By(String qmsChecklistApproved_2_By) {
        this.qmsChecklistApproved_2_By = qmsChecklistApproved_2_By;
    }

    public void setQmsPunchlistProposedRemedy(String qmsPunchlistProposedRemedy) {
        this.qmsPunchlistProposedRemedy = qmsPunchlistProposedRemedy;
    }

    /**
     * Any int is stored as given; this class checks no status range.
     */
    public void setQmsPunchlistStatus(int qmsPunchlistStatus) {
        this.qmsPunchlistStatus = qmsPunchlistStatus;
    }

    public void setQmsPunchlistStatusDate(String qmsPunchlistStatusDate) {
        this.qmsPunchlistStatusDate = qmsPunchlistStatusDate;
    }

    public void setQmsPunchlistStatusRemark(String qmsPunchlistStatusRemark) {
        this.qmsPunchlistStatusRemark = qmsPunchlistStatusRemark;
    }

    public void setQmsPunchlistStatusBy(String qmsPunchlistStatusBy) {
        this.qmsPunchlistStatusBy = qmsPunchlistStatusBy;
    }

    /**
     * As with the other String setters, passing null here drops the key from the written JSON
     * rather than writing null.
     */
    public void setQmsPunchlistStatusByName(String qmsPunchlistStatusByName) {
        this.qmsPunchlistStatusByName = qmsPunchlistStatusByName;
    }

    // endregion
}
