/*
 * Stores one workflow item type per row of tkwfitemtypes, keyed by the server's type id and also
 * mapped from JSON by Gson. Its element string uses the same JSON key as the element field on
 * WorkflowItemEntity, so both classes read that key.
 */
package com.caltetor.data.local.entity.taskone;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A workflow item type; its element (select, selectvalue, date, ...) decides how an item of the
 * type is closed.
 */
@Entity(tableName = "tkwfitemtypes")
public class WorkflowItemTypeEntity {

    // region Attributes

    @PrimaryKey
    @SerializedName("id_workflow_item_type")
    private int idWorkflowItemType;

    /**
     * Links the type to one workflow item id; only the type id is the key, so this value may
     * repeat across rows.
     */
    @SerializedName("id_workflow_item")
    private int idWorkflowItem;

    @SerializedName("id_customer")
    private int idCustomer;

    @SerializedName("id_user")
    private int idUser;

    /**
     * Null when the JSON omits the key, as for every String field here.
     */
    @SerializedName("workflow_item_type_element")
    private String workflowItemTypeElement;

    // endregion

    // region Getters and Setters

    public int getIdWorkflowItemType() {
        return idWorkflowItemType;
    }

    public void setIdWorkflowItemType(int idWorkflowItemType) {
        this.idWorkflowItemType = idWorkflowItemType;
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

    public String getWorkflowItemTypeElement() {
        return workflowItemTypeElement;
    }

    public void setWorkflowItemTypeElement(String workflowItemTypeElement) {
        this.workflowItemTypeElement = workflowItemTypeElement;
    }

    // endregion
}
