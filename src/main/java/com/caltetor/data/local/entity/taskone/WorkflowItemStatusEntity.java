/*
 * Stores one workflow item status per row of tkwfitemstatus, keyed by the server's status id and
 * also read from JSON by Gson. WorkflowItemUpdateEntity.setStatusFromDB copies the name from a row
 * of this table into an update.
 */
package com.caltetor.data.local.entity.taskone;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A workflow item status: its value and its name.
 */
@Entity(tableName = "tkwfitemstatus")
public class WorkflowItemStatusEntity {

    // region Attributes

    @PrimaryKey
    @SerializedName("id_workflow_item_status")
    private int idWorkflowItemStatus;

    /**
     * A separate int from the key; nothing in this class makes it unique, so only the id
     * identifies a row.
     */
    @SerializedName("workflow_item_status_value")
    private int workflowItemStatusValue;

    /**
     * May be null if the JSON omits it, and setStatusFromDB then copies that null.
     */
    @SerializedName("workflow_item_status_name")
    private String workflowItemStatusName;

    // endregion

    // region Getters and Setters

    public int getIdWorkflowItemStatus() {
        return idWorkflowItemStatus;
    }

    public void setIdWorkflowItemStatus(int idWorkflowItemStatus) {
        this.idWorkflowItemStatus = idWorkflowItemStatus;
    }

    public int getWorkflowItemStatusValue() {
        return workflowItemStatusValue;
    }

    public void setWorkflowItemStatusValue(int workflowItemStatusValue) {
        this.workflowItemStatusValue = workflowItemStatusValue;
    }

    public String getWorkflowItemStatusName() {
        return workflowItemStatusName;
    }

    public void setWorkflowItemStatusName(String workflowItemStatusName) {
        this.workflowItemStatusName = workflowItemStatusName;
    }

    // endregion
}
