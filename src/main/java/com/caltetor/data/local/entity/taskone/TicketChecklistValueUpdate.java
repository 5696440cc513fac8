package com.caltetor.data.local.entity.taskone;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A checklist value entered on the device for a workflow item update, kept until it is
 * submitted.
 */
@Entity(tableName = "ticket_checklist_value_updates")
public class TicketChecklistValueUpdate {

    // region Attributes

    @PrimaryKey(autoGenerate = true)
    private long id;

    @SerializedName("id_ticket_workflow_item")
    private long idTicketWorkflowItem;

    @SerializedName("id_workflow_item_update")
    private long idWorkflowItemUpdate;

    // endregion

    // region Getters and Setters

    public long getId() {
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

    public long getIdWorkflowItemUpdate() {
        return idWorkflowItemUpdate;
    }

    public void setIdWorkflowItemUpdate(long idWorkflowItemUpdate) {
        this.idWorkflowItemUpdate = idWorkflowItemUpdate;
    }

    // endregion
}
