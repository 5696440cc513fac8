package com.caltetor.data.local.computed.taskone;

import com.google.gson.annotations.SerializedName;

/**
 * A group of workflow items of a ticket; its items are keyed by the group id.
 */
public class WorkflowTemplate {

    // region Attributes

    @SerializedName("group_id")
    private String groupId;

    @SerializedName("group_name")
    private String groupName;

    // endregion

    // region Getters and Setters

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    // endregion
}
