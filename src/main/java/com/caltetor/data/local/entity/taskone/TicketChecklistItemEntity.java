/*
 * Links one checklist item, keyed by its server id in ticket_checklist_item, to the ticket
 * workflow item it belongs to, both as a Room row and as JSON read by Gson.
 */
package com.caltetor.data.local.entity.taskone;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * An item of the checklist of a ticket workflow item.
 */
@Entity(tableName = "ticket_checklist_item")
public class TicketChecklistItemEntity {

    // region Attributes

    @PrimaryKey
    @SerializedName("id_ticket_checklist_item")
    private long idTicketChecklistItem;

    /**
     * Many items can share one workflow item id; only idTicketChecklistItem must be unique.
     */
    @SerializedName("id_ticket_workflow_item")
    private long idTicketWorkflowItem;

    // endregion

    // region Getters and Setters

    public long getIdTicketChecklistItem() {
        return idTicketChecklistItem;
    }

    public void setIdTicketChecklistItem(long idTicketChecklistItem) {
        this.idTicketChecklistItem = idTicketChecklistItem;
    }

    public long getIdTicketWorkflowItem() {
        return idTicketWorkflowItem;
    }

    public void setIdTicketWorkflowItem(long idTicketWorkflowItem) {
        this.idTicketWorkflowItem = idTicketWorkflowItem;
    }

    // endregion
}
