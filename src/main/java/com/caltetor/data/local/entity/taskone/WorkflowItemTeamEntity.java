/*
 * Holds one team assignment of a workflow item as a row of tkwfitemteams and as a Gson-mapped JSON
 * object, keyed by the server's assignment id; it has the same four int fields as
 * WorkflowItemDepartmentEntity.
 */
package com.caltetor.data.local.entity.taskone;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A team assigned to a workflow item.
 */
@Entity(tableName = "tkwfitemteams")
public class WorkflowItemTeamEntity {

    // region Attributes

    @PrimaryKey
    @SerializedName("id_workflow_item_team")
    private int idWorkflowItemTeam;

    /**
     * Not the key, so one workflow item can have any number of team rows, each with its own
     * idWorkflowItemTeam.
     */
    @SerializedName("id_workflow_item")
    private int idWorkflowItem;

    @SerializedName("id_workflow_item_type")
    private int idWorkflowItemType;

    /**
     * Like every int here, 0 when the JSON lacks the key.
     */
    @SerializedName("id_customer")
    private int idCustomer;

    // endregion

    // region Getters and Setters

    public int getIdWorkflowItemTeam() {
        return idWorkflowItemTeam;
    }

    public void setIdWorkflowItemTeam(int idWorkflowItemTeam) {
        this.idWorkflowItemTeam = idWorkflowItemTeam;
    }

    public int getIdWorkflowItem() {
        return idWorkflowItem;
    }

    public void setIdWorkflowItem(int idWorkflowItem) {
        this.idWorkflowItem = idWorkflowItem;
    }

    public int getIdWorkflowItemType() {
        return idWorkflowItemType;
    }

    public void setIdWorkflowItemType(int idWorkflowItemType) {
        this.idWorkflowItemType = idWorkflowItemType;
    }

    public int getIdCustomer() {
        return idCustomer;
    }

    public void setIdCustomer(int idCustomer) {
        this.idCustomer = idCustomer;
    }

    // endregion
}
