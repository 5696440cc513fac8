/*
 * Opens under the translated title "Teams" and passes the workflow item to the base newIntent.
 * onCreate requests that item's teams and lists the "teams" array, with "team_name" as title and
 * "team_members" as subtitle.
 */
package com.ralrimex.taskone.ui.teams;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.caltetor.data.local.entity.taskone.WorkflowItemEntity;
import com.caltetor.data.remote.services.taskone.TicketService;
import com.caltetor.data.translation.TranslationUtils;
import com.ralrimex.taskone.ui.SimpleScreenActivity;

import javax.inject.Inject;

/**
 * Lists the teams of one workflow item.
 */
public class TeamsActivity extends SimpleScreenActivity {

    @Inject
    TicketService ticketService;

    public static Intent newIntent(Activity activity, WorkflowItemEntity workflowItemEntity) {
        return newIntent(activity, TeamsActivity.class, TranslationUtils.translate("Teams"), workflowItemEntity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the item's idTicketWorkflowItem is used for the request; its other fields play no
        // part here.
        showList(ticketService.getWorkflowItemTeams(getWorkflowItem().getIdTicketWorkflowItem()), "teams", "team_name", "team_members");
    }
}
