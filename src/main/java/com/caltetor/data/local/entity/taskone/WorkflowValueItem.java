/*
 * Stores the choices a workflow item offers, one value per row of wf_value_items, with the values
 * linked to their item by idWorkflowItem.
 */
package com.caltetor.data.local.entity.taskone;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A value a select-value workflow item can be closed with.
 */
@Entity(tableName = "wf_value_items")
public class WorkflowValueItem {

    // region Attributes

    @PrimaryKey(autoGenerate = true)
    private long id;

    @SerializedName("id_workflow_item")
    private int idWorkflowItem;

    @SerializedName("workflow_item_list_value")
    private String workflowItemListValue;

    // endregion

    // region Getters and Setters

    public long getId() {
        // The id has no JSON key, so values parsed from JSON arrive with 0 and Room assigns a new
        // id on insert; inserting the same list twice gives duplicate rows.
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIdWorkflowItem() {
        return idWorkflowItem;
    }

    public void setIdWorkflowItem(int idWorkflowItem) {
        this.idWorkflowItem = idWorkflowItem;
    }

    public String getWorkflowItemListValue() {
        return workflowItemListValue;
    }

    public void setWorkflowItemListValue(String workflowItemListValue) {
        this.workflowItemListValue = workflowItemListValue;
    }

    // endregion
}
