package com.caltetor.data.local.computed.taskone;

import com.caltetor.data.Resource;
import com.caltetor.data.local.entity.taskone.WorkflowItemEntity;

import java.util.List;
import java.util.Map;

/**
 * The workflow of a ticket: the groups, the items of each group (keyed by group id) and the
 * items assigned to the user.
 */
public class WorkflowData {

    // region Attributes

    private List<WorkflowTemplate> workflowTemplates;

    private Map<String, List<WorkflowItemEntity>> workflowItems;

    private Resource<List<WorkflowItemEntity>> myTasks;

    // endregion

    // region Getters and Setters

    public List<WorkflowTemplate> getWorkflowTemplates() {
        return workflowTemplates;
    }

    public void setWorkflowTemplates(List<WorkflowTemplate> workflowTemplates) {
        this.workflowTemplates = workflowTemplates;
    }

    public Map<String, List<WorkflowItemEntity>> getWorkflowItems() {
        return workflowItems;
    }

    public void setWorkflowItems(Map<String, List<WorkflowItemEntity>> workflowItems) {
        this.workflowItems = workflowItems;
    }

    public Resource<List<WorkflowItemEntity>> getMyTasks() {
        return myTasks;
    }

    public void setMyTasks(Resource<List<WorkflowItemEntity>> myTasks) {
        this.myTasks = myTasks;
    }

    // endregion
}
