/*
 * Records one change a user makes to a workflow item, as a row of tkwfitems_update and as JSON for
 * Gson. A row can be built from a WorkflowItemEntity through the copying constructor, which takes
 * its ids and current status. The caller then sets the changed values and may fill the status name
 * with setStatusFromDB. The key is generated on the device, so each change is its own row and
 * several rows can refer to the same workflow item.
 */
package com.caltetor.data.local.entity.taskone;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A status change or acknowledgement of a workflow item made on the device, kept until it is
 * submitted.
 */
@Entity(tableName = "tkwfitems_update")
public class WorkflowItemUpdateEntity {

    // region Attributes

    @PrimaryKey(autoGenerate = true)
    private long id;

    /**
     * A copy of the workflow item's key, not a key here; it ties the change back to its tkwfitems
     * row.
     */
    @SerializedName("id_ticket_workflow_item")
    private long idTicketWorkflowItem;

    @SerializedName("id_ticket")
    private int idTicket;

    @SerializedName("id_workflow_item")
    private int idWorkflowItem;

    @SerializedName("workflow_item_photo_required")
    private int workflowItemPhotoRequired;

    @SerializedName("ticket_workflow_item_status")
    private int ticketWorkflowItemStatus;

    /**
     * Not filled by the copying constructor; it stays null until set directly or by
     * setStatusFromDB.
     */
    @SerializedName("ticket_workflow_item_status_name")
    private String ticketWorkflowItemStatusName;

    @SerializedName("ticket_workflow_item_acknowledged")
    private int ticketWorkflowItemAcknowledged;

    @SerializedName("ticket_workflow_item_acknowledged_by")
    private String ticketWorkflowItemAcknowledgedBy;

    @SerializedName("ticket_workflow_item_acknowledged_by_name")
    private String ticketWorkflowItemAcknowledgedByName;

    @SerializedName("ticket_workflow_item_acknowledged_date")
    private String ticketWorkflowItemAcknowledgedDate;

    @SerializedName("ticket_workflow_item_last_updated")
    private String ticketWorkflowItemLastUpdated;

    /**
     * Has no counterpart in WorkflowItemEntity, which holds only the by-name form of this value.
     */
    @SerializedName("ticket_workflow_item_last_updated_by")
    private String ticketWorkflowItemLastUpdatedBy;

    @SerializedName("ticket_workflow_item_last_updated_by_name")
    private String ticketWorkflowItemLastUpdatedByName;

    // endregion

    public WorkflowItemUpdateEntity() {
    }

    /**
     * Room builds rows through the no-argument constructor; the Ignore annotation keeps it from
     * considering this one.
     */
    @Ignore
    public WorkflowItemUpdateEntity(WorkflowItemEntity item) {
        this.idTicketWorkflowItem = item.getIdTicketWorkflowItem();
        this.idTicket = item.getIdTicket();
        this.idWorkflowItem = item.getIdWorkflowItem();
        this.workflowItemPhotoRequired = item.getWorkflowItemPhotoRequired();
        // The status and acknowledgement are copied as they stand, so they hold the item's old
        // values until the caller changes them.
        this.ticketWorkflowItemStatus = item.getTicketWorkflowItemStatus();
        this.ticketWorkflowItemAcknowledged = item.getTicketWorkflowItemAcknowledged();
        // Only seven values are copied. The status name, acknowledger name, acknowledgement date
        // and the three last-updated fields stay null, even though the item has values for most of
        // them.
        this.ticketWorkflowItemAcknowledgedBy = item.getTicketWorkflowItemAcknowledgedBy();
    }

    // region Getters and Setters

    public long getId() {
        // Has no JSON key annotation, so Gson writes and reads it under the field name id.
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getIdTicketWorkflowItem() {
        return idTicketWorkflowItem;
    }

    public void setIdTicketWorkflowItem(long idTicketWorkflowItem) {
        this.idTicketWorkflowItem = idTicketWorkflowItem;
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

    public int getWorkflowItemPhotoRequired() {
        return workflowItemPhotoRequired;
    }

    public void setWorkflowItemPhotoRequired(int workflowItemPhotoRequired) {
        this.workflowItemPhotoRequired = workflowItemPhotoRequired;
    }

    public int getTicketWorkflowItemStatus() {
        return ticketWorkflowItemStatus;
    }

    public void setTicketWorkflowItemStatus(int ticketWorkflowItemStatus) {
        this.ticketWorkflowItemStatus = ticketWorkflowItemStatus;
    }

    public String getTicketWorkflowItemStatusName() {
        return ticketWorkflowItemStatusName;
    }

    public void setTicketWorkflowItemStatusName(String ticketWorkflowItemStatusName) {
        this.ticketWorkflowItemStatusName = ticketWorkflowItemStatusName;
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

    public String getTicketWorkflowItemLastUpdated() {
        return ticketWorkflowItemLastUpdated;
    }

    public void setTicketWorkflowItemLastUpdated(String ticketWorkflowItemLastUpdated) {
        this.ticketWorkflowItemLastUpdated = ticketWorkflowItemLastUpdated;
    }

    public String getTicketWorkflowItemLastUpdatedBy() {
        return ticketWorkflowItemLastUpdatedBy;
    }

    public void setTicketWorkflowItemLastUpdatedBy(String ticketWorkflowItemLastUpdatedBy) {
        this.ticketWorkflowItemLastUpdatedBy = ticketWorkflowItemLastUpdatedBy;
    }

    public String getTicketWorkflowItemLastUpdatedByName() {
        return ticketWorkflowItemLastUpdatedByName;
    }

    public void setTicketWorkflowItemLastUpdatedByName(String ticketWorkflowItemLastUpdatedByName) {
        this.ticketWorkflowItemLastUpdatedByName = ticketWorkflowItemLastUpdatedByName;
    }

    // endregion

    // region Methods

    /**
     * Takes the status name from the status table; a status not in the table leaves it as is.
     */
    public void setStatusFromDB(WorkflowItemStatusEntity status) {
        // A null status leaves the name untouched, so an update built by the copying constructor
        // keeps a null name.
        if (status != null) {
            // Only the name is taken; the numeric status on this update is not compared with or
            // changed by the row passed in.
            this.ticketWorkflowItemStatusName = status.getWorkflowItemStatusName();
        }
    }

    // endregion
}
