/*
 * Holds one department assignment of a workflow item, as a row of tkwfitemdepts and as a
 * Gson-mapped JSON object. The key is the server's assignment id, so a workflow item can have
 * several rows here, one per assignment. The class has the same four int fields as
 * WorkflowItemTeamEntity.
 */
package com.caltetor.data.local.entity.taskone;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A department assigned to a workflow item.
 */
@Entity(tableName = "tkwfitemdepts")
public class WorkflowItemDepartmentEntity {

    // region Attributes

    @PrimaryKey
    @SerializedName("id_workflow_item_department")
    private int idWorkflowItemDepartment;

    /**
     * Each int here is 0 when its JSON key is missing, which Room keeps as a stored 0 rather than
     * NULL.
     */
    @SerializedName("id_workflow_item")
    private int idWorkflowItem;

    @SerializedName("id_workflow_item_type")
    private int idWorkflowItemType;

    @SerializedName("id_customer")
    private int idCustomer;

    // endregion

    // region Getters and Setters

    public int getIdWorkflowItemDepartment() {
        return idWorkflowItemDepartment;
    }

    public void setIdWorkflowItemDepartment(int idWorkflowItemDepartment) {
        this.idWorkflowItemDepartment = idWorkflowItemDepartment;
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
