/*
 * Gson reply model reading the workflow_item object as a WorkflowItemEntity, same key and type as
 * WorkflowItemResponse; null when omitted.
 */
package com.caltetor.data.remote.model.taskone;

import com.caltetor.data.local.entity.taskone.WorkflowItemEntity;
import com.google.gson.annotations.SerializedName;
import com.caltetor.data.remote.model.BaseResponse;

public class WorkflowSubmissionResponse extends BaseResponse {

    @SerializedName("workflow_item")
    private WorkflowItemEntity workflowItem;

    public WorkflowItemEntity getWorkflowItem() {
        return workflowItem;
    }
}
