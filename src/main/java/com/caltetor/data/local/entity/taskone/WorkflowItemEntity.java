/*
 * Maps one workflow item of a ticket to a row of tkwfitems and to a JSON object parsed by Gson,
 * keyed by the server's item id. It holds the item's ids, its type and element, its status and
 * acknowledgement, and a set of true/false flags. Every field passes through its getter and setter
 * unchanged, and toSearchString is the only method that combines fields. WorkflowItemUpdateEntity
 * copies the ids, photo requirement, status and acknowledgement from an item when it builds an
 * update, and ticket locations join to an item through idTicket.
 */
package com.caltetor.data.local.entity.taskone;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * An item of a ticket workflow. The boolean flags come from the server and decide which actions
 * the item offers.
 */
@Entity(tableName = "tkwfitems")
public class WorkflowItemEntity {

    // region Attributes

    @PrimaryKey
    @SerializedName("id_ticket_workflow_item")
    private long idTicketWorkflowItem;

    /**
     * Long like the item key; Gson leaves 0 when the JSON has no parent key, so 0 is what such an
     * item stores.
     */
    @SerializedName("id_ticket_workflow_item_parent")
    private long idTicketWorkflowItemParent;

    /**
     * Int while the item key is long; it is the same column name TicketLocationEntity uses for its
     * ticket.
     */
    @SerializedName("id_ticket")
    private int idTicket;

    @SerializedName("id_workflow_item")
    private int idWorkflowItem;

    @SerializedName("id_customer")
    private int idCustomer;

    @SerializedName("id_user")
    private int idUser;

    /**
     * 0 when absent from the JSON; Room keeps 0 rather than NULL because the column is primitive.
     */
    @SerializedName("id_form")
    private int idForm;

    /**
     * First of the four fields toSearchString joins; a null name shows up there as the word null.
     */
    @SerializedName("workflow_item_name")
    private String workflowItemName;

    /**
     * The numeric type; its text name and element follow as separate fields and are not derived
     * from this number here.
     */
    @SerializedName("workflow_item_type")
    private int workflowItemType;

    @SerializedName("workflow_item_type_name")
    private String workflowItemTypeName;

    /**
     * Same JSON key as the element on WorkflowItemTypeEntity, so each item row holds its own copy
     * of the element string.
     */
    @SerializedName("workflow_item_type_element")
    private String workflowItemTypeElement;

    /**
     * Meters a photo may be taken from the ticket locations; 0 for no check.
     */
    @SerializedName("workflow_item_geofence")
    private int workflowItemGeofence;

    /**
     * Held as an int, not a boolean, so callers test a number; WorkflowItemUpdateEntity copies it
     * unchanged.
     */
    @SerializedName("workflow_item_photo_required")
    private int workflowItemPhotoRequired;

    /**
     * Also an int flag, stored as an INTEGER column like the booleans below but read from JSON as
     * a number.
     */
    @SerializedName("online_only")
    private int onlineOnly;

    /**
     * The numeric status that WorkflowItemUpdateEntity copies; the text fields after it are not
     * copied and are not recomputed when this number changes.
     */
    @SerializedName("ticket_workflow_item_status")
    private int ticketWorkflowItemStatus;

    /**
     * Part of toSearchString, so a search finds items by this text rather than by the number
     * above.
     */
    @SerializedName("ticket_workflow_item_status_value")
    private String ticketWorkflowItemStatusValue;

    /**
     * Appended after the status value in toSearchString; unlike the acknowledger, it is not copied
     * to updates.
     */
    @SerializedName("ticket_workflow_item_status_by")
    private String ticketWorkflowItemStatusBy;

    /**
     * Kept as the text received; nothing here parses it, so sorting on this column in SQL orders
     * it as text.
     */
    @SerializedName("ticket_workflow_item_last_updated")
    private String ticketWorkflowItemLastUpdated;

    /**
     * Held only in by-name form here; WorkflowItemUpdateEntity has both a by-id and a by-name
     * column for this, and its constructor fills neither.
     */
    @SerializedName("ticket_workflow_item_last_updated_by_name")
    private String ticketWorkflowItemLastUpdatedByName;

    /**
     * An int, copied to an update along with the acknowledger below; the name and date are not.
     */
    @SerializedName("ticket_workflow_item_acknowledged")
    private int ticketWorkflowItemAcknowledged;

    /**
     * The last field toSearchString appends, and one of the seven values the update constructor
     * copies.
     */
    @SerializedName("ticket_workflow_item_acknowledged_by")
    private String ticketWorkflowItemAcknowledgedBy;

    /**
     * Not copied by the update constructor, which leaves the update's by-name column null.
     */
    @SerializedName("ticket_workflow_item_acknowledged_by_name")
    private String ticketWorkflowItemAcknowledgedByName;

    /**
     * Text like the last-updated time; it is not copied into WorkflowItemUpdateEntity.
     */
    @SerializedName("ticket_workflow_item_acknowledged_date")
    private String ticketWorkflowItemAcknowledgedDate;

    /**
     * Each boolean is read from a JSON true or false and stored by Room as 0 or 1; a missing key
     * leaves false.
     */
    @SerializedName("has_sub_workflow")
    private boolean hasSubWorkflow;

    /**
     * Like every flag here, it is only stored and returned; no method of this class reads it to
     * decide anything.
     */
    @SerializedName("has_access")
    private boolean hasAccess;

    @SerializedName("na")
    private boolean na;

    @SerializedName("ongoing")
    private boolean ongoing;

    @SerializedName("rejected")
    private boolean rejected;

    @SerializedName("reopened")
    private boolean reopened;

    @SerializedName("waiting_approval")
    private boolean waitingApproval;

    @SerializedName("checklist")
    private boolean checklist;

    @SerializedName("questionnaire")
    private boolean questionnaire;

    @SerializedName("show_form")
    private boolean showForm;

    @SerializedName("show_subtickets_btn")
    private boolean showSubticketsBtn;

    @SerializedName("show_site_layout")
    private boolean showSiteLayout;

    @SerializedName("site_layout_column_full")
    private boolean siteLayoutColumnFull;

    @SerializedName("show_sites_view_button")
    private boolean showSitesViewButton;

    @SerializedName("show_site_asses_confirm_btn")
    private boolean showSiteAssesConfirmBtn;

    @SerializedName("show_site_close_button")
    private boolean showSiteCloseButton;

    @SerializedName("site_close_request")
    private boolean siteCloseRequest;

    @SerializedName("site_affected")
    private boolean siteAffected;

    @SerializedName("site_priority")
    private boolean sitePriority;

    /**
     * The send and re-send flags are two separate columns; this class does not tie one to the
     * other.
     */
    @SerializedName("safety_check_send_enabled")
    private boolean safetyCheckSendEnabled;

    @SerializedName("safety_check_re_send_enabled")
    private boolean safetyCheckReSendEnabled;

    /**
     * Last of the flags; a new flag added after it needs a getter and setter pair for Room to map
     * it.
     */
    @SerializedName("view_report_enabled")
    private boolean viewReportEnabled;

    /**
     * The group (workflow template) the item is listed under, and its name.
     */
    @SerializedName("group_id")
    private String groupId;

    /**
     * Each item row carries its own copy of the group name, beside a group id held as text rather
     * than a number.
     */
    @SerializedName("group_name")
    private String groupName;

    // endregion

    // region Getters and Setters

    public long getIdTicketWorkflowItem() {
        // Room reads and writes each private field through its matching getter and setter, so
        // renaming a field means renaming both accessors with it; the column name also follows the
        // field name, not the JSON key.
        return idTicketWorkflowItem;
    }

    /**
     * Changing the key on a stored object makes Room treat it as a different row on the next
     * insert or update.
     */
    public void setIdTicketWorkflowItem(long idTicketWorkflowItem) {
        this.idTicketWorkflowItem = idTicketWorkflowItem;
    }

    public long getIdTicketWorkflowItemParent() {
        return idTicketWorkflowItemParent;
    }

    public void setIdTicketWorkflowItemParent(long idTicketWorkflowItemParent) {
        this.idTicketWorkflowItemParent = idTicketWorkflowItemParent;
    }

    public int getIdTicket() {
        return idTicket;
    }

    public void setIdTicket(int idTicket) {
        this.idTicket = idTicket;
    }

    public int getIdWorkflowItem() {
        return idWorkflowItem;
    }

    public void setIdWorkflowItem(int idWorkflowItem) {
        this.idWorkflowItem = idWorkflowItem;
    }

    public int getIdCustomer() {
        return idCustomer;
    }

    public void setIdCustomer(int idCustomer) {
        this.idCustomer = idCustomer;
    }

    public int getIdUser() {
        return idUser;
    }

    public void setIdUser(int idUser) {
        this.idUser = idUser;
    }

    public int getIdForm() {
        return idForm;
    }

    public void setIdForm(int idForm) {
        this.idForm = idForm;
    }

    public String getWorkflowItemName() {
        return workflowItemName;
    }

    public void setWorkflowItemName(String workflowItemName) {
        this.workflowItemName = workflowItemName;
    }

    public int getWorkflowItemType() {
        return workflowItemType;
    }

    public void setWorkflowItemType(int workflowItemType) {
        this.workflowItemType = workflowItemType;
    }

    public String getWorkflowItemTypeName() {
        return workflowItemTypeName;
    }

    public void setWorkflowItemTypeName(String workflowItemTypeName) {
        this.workflowItemTypeName = workflowItemTypeName;
    }

    public String getWorkflowItemTypeElement() {
        return workflowItemTypeElement;
    }

    public void setWorkflowItemTypeElement(String workflowItemTypeElement) {
        this.workflowItemTypeElement = workflowItemTypeElement;
    }

    /**
     * Returned as stored; no range check is made here, so a negative value from the JSON comes
     * back unchanged.
     */
    public int getWorkflowItemGeofence() {
        return workflowItemGeofence;
    }

    public void setWorkflowItemGeofence(int workflowItemGeofence) {
        this.workflowItemGeofence = workflowItemGeofence;
    }

    /**
     * Returns the int as received; no mapping to true or false happens in this class.
     */
    public int getWorkflowItemPhotoRequired() {
        return workflowItemPhotoRequired;
    }

    public void setWorkflowItemPhotoRequired(int workflowItemPhotoRequired) {
        this.workflowItemPhotoRequired = workflowItemPhotoRequired;
    }

    public int getOnlineOnly() {
        return onlineOnly;
    }

    public void setOnlineOnly(int onlineOnly) {
        this.onlineOnly = onlineOnly;
    }

    public int getTicketWorkflowItemStatus() {
        return ticketWorkflowItemStatus;
    }

    public void setTicketWorkflowItemStatus(int ticketWorkflowItemStatus) {
        this.ticketWorkflowItemStatus = ticketWorkflowItemStatus;
    }

    public String getTicketWorkflowItemStatusValue() {
        return ticketWorkflowItemStatusValue;
    }

    public void setTicketWorkflowItemStatusValue(String ticketWorkflowItemStatusValue) {
        this.ticketWorkflowItemStatusValue = ticketWorkflowItemStatusValue;
    }

    public String getTicketWorkflowItemStatusBy() {
        return ticketWorkflowItemStatusBy;
    }

    public void setTicketWorkflowItemStatusBy(String ticketWorkflowItemStatusBy) {
        this.ticketWorkflowItemStatusBy = ticketWorkflowItemStatusBy;
    }

    public String getTicketWorkflowItemLastUpdated() {
        return ticketWorkflowItemLastUpdated;
    }

    public void setTicketWorkflowItemLastUpdated(String ticketWorkflowItemLastUpdated) {
        this.ticketWorkflowItemLastUpdated = ticketWorkflowItemLastUpdated;
    }

    public String getTicketWorkflowItemLastUpdatedByName() {
        return ticketWorkflowItemLastUpdatedByName;
    }

    public void setTicketWorkflowItemLastUpdatedByName(String ticketWorkflowItemLastUpdatedByName) {
        this.ticketWorkflowItemLastUpdatedByName = ticketWorkflowItemLastUpdatedByName;
    }

    public int getTicketWorkflowItemAcknowledged() {
        return ticketWorkflowItemAcknowledged;
    }

    public void setTicketWorkflowItemAcknowledged(int ticketWorkflowItemAcknowledged) {
        this.ticketWorkflowItemAcknowledged = ticketWorkflowItemAcknowledged;
    }

    public String getTicketWorkflowItemAcknowledgedBy() {
        return ticketWorkflowItemAcknowledgedBy;
    }

    public void setTicketWorkflowItemAcknowledgedBy(String ticketWorkflowItemAcknowledgedBy) {
        this.ticketWorkflowItemAcknowledgedBy = ticketWorkflowItemAcknowledgedBy;
    }

    public String getTicketWorkflowItemAcknowledgedByName() {
        return ticketWorkflowItemAcknowledgedByName;
    }

    public void setTicketWorkflowItemAcknowledgedByName(String ticketWorkflowItemAcknowledgedByName) {
        this.ticketWorkflowItemAcknowledgedByName = ticketWorkflowItemAcknowledgedByName;
    }

    public String getTicketWorkflowItemAcknowledgedDate() {
        return ticketWorkflowItemAcknowledgedDate;
    }

    public void setTicketWorkflowItemAcknowledgedDate(String ticketWorkflowItemAcknowledgedDate) {
        this.ticketWorkflowItemAcknowledgedDate = ticketWorkflowItemAcknowledgedDate;
    }

    /**
     * Named is plus the field name, the pattern used for every boolean accessor in this class.
     */
    public boolean isHasSubWorkflow() {
        return hasSubWorkflow;
    }

    public void setHasSubWorkflow(boolean hasSubWorkflow) {
        this.hasSubWorkflow = hasSubWorkflow;
    }

    public boolean isHasAccess() {
        return hasAccess;
    }

    public void setHasAccess(boolean hasAccess) {
        this.hasAccess = hasAccess;
    }

    public boolean isNa() {
        return na;
    }

    public void setNa(boolean na) {
        this.na = na;
    }

    public boolean isOngoing() {
        return ongoing;
    }

    public void setOngoing(boolean ongoing) {
        this.ongoing = ongoing;
    }

    public boolean isRejected() {
        return rejected;
    }

    public void setRejected(boolean rejected) {
        this.rejected = rejected;
    }

    public boolean isReopened() {
        return reopened;
    }

    public void setReopened(boolean reopened) {
        this.reopened = reopened;
    }

    public boolean isWaitingApproval() {
        return waitingApproval;
    }

    public void setWaitingApproval(boolean waitingApproval) {
        this.waitingApproval = waitingApproval;
    }

    public boolean isChecklist() {
        return checklist;
    }

    public void setChecklist(boolean checklist) {
        this.checklist = checklist;
    }

    public boolean isQuestionnaire() {
        return questionnaire;
    }

    public void setQuestionnaire(boolean questionnaire) {
        this.questionnaire = questionnaire;
    }

    public boolean isShowForm() {
        return showForm;
    }

    public void setShowForm(boolean showForm) {
        this.showForm = showForm;
    }

    public boolean isShowSubticketsBtn() {
        return showSubticketsBtn;
    }

    public void setShowSubticketsBtn(boolean showSubticketsBtn) {
        this.showSubticketsBtn = showSubticketsBtn;
    }

    public boolean isShowSiteLayout() {
        return showSiteLayout;
    }

    public void setShowSiteLayout(boolean showSiteLayout) {
        this.showSiteLayout = showSiteLayout;
    }

    public boolean isSiteLayoutColumnFull() {
        return siteLayoutColumnFull;
    }

    public void setSiteLayoutColumnFull(boolean siteLayoutColumnFull) {
        this.siteLayoutColumnFull = siteLayoutColumnFull;
    }

    public boolean isShowSitesViewButton() {
        return showSitesViewButton;
    }

    public void setShowSitesViewButton(boolean showSitesViewButton) {
        this.showSitesViewButton = showSitesViewButton;
    }

    public boolean isShowSiteAssesConfirmBtn() {
        return showSiteAssesConfirmBtn;
    }

    public void setShowSiteAssesConfirmBtn(boolean showSiteAssesConfirmBtn) {
        this.showSiteAssesConfirmBtn = showSiteAssesConfirmBtn;
    }

    public boolean isShowSiteCloseButton() {
        return showSiteCloseButton;
    }

    public void setShowSiteCloseButton(boolean showSiteCloseButton) {
        this.showSiteCloseButton = showSiteCloseButton;
    }

    public boolean isSiteCloseRequest() {
        return siteCloseRequest;
    }

    public void setSiteCloseRequest(boolean siteCloseRequest) {
        this.siteCloseRequest = siteCloseRequest;
    }

    public boolean isSiteAffected() {
        return siteAffected;
    }

    public void setSiteAffected(boolean siteAffected) {
        this.siteAffected = siteAffected;
    }

    public boolean isSitePriority() {
        return sitePriority;
    }

    public void setSitePriority(boolean sitePriority) {
        this.sitePriority = sitePriority;
    }

    public boolean isSafetyCheckSendEnabled() {
        return safetyCheckSendEnabled;
    }

    public void setSafetyCheckSendEnabled(boolean safetyCheckSendEnabled) {
        this.safetyCheckSendEnabled = safetyCheckSendEnabled;
    }

    public boolean isSafetyCheckReSendEnabled() {
        return safetyCheckReSendEnabled;
    }

    public void setSafetyCheckReSendEnabled(boolean safetyCheckReSendEnabled) {
        this.safetyCheckReSendEnabled = safetyCheckReSendEnabled;
    }

    public boolean isViewReportEnabled() {
        return viewReportEnabled;
    }

    public void setViewReportEnabled(boolean viewReportEnabled) {
        this.viewReportEnabled = viewReportEnabled;
    }

    /**
     * Returns the id as text, so ids such as 7 and 07 are different strings.
     */
    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * Setting the name on one item does not change other items sharing its groupId.
     */
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    // endregion

    // region Methods

    /**
     * The text the workflow search matches against.
     */
    public String toSearchString() {
        // Joins four fields with single spaces and no trimming, and a null field becomes the text
        // null. For example, name Survey, status value Done, no status-by and acknowledger ops
        // give Survey Done null ops. The group name, type name and last-updated name are left out.
        return workflowItemName + " " + ticketWorkflowItemStatusValue + " " + ticketWorkflowItemStatusBy + " "
                + ticketWorkflowItemAcknowledgedBy;
    }

    // endregion
}
