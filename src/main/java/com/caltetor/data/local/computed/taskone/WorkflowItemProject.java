package com.caltetor.data.local.computed.taskone;

import com.google.gson.annotations.SerializedName;

/**
 * The project created by a project-creation workflow item (the JSON in its status value).
 */
public class WorkflowItemProject {

    // region Attributes

    @SerializedName("project_id")
    private String projectId;

    // endregion

    // region Getters and Setters

    public String getProjectId() {
        return projectId;
    }

    // endregion
}
