/*
 * Actions a team list row raises on one team entry, deleting it or calling it, each given that
 * team entity.
 */
package com.ralrimex.taskone.ui.workflow;

import com.caltetor.data.local.entity.taskone.WorkflowItemTeamEntity;

public interface WorkflowTeamListCallback {
    void onTeamDelete(WorkflowItemTeamEntity workflowItemTeamEntity);

    void onCallClicked(WorkflowItemTeamEntity workflowItemTeamEntity);
}
