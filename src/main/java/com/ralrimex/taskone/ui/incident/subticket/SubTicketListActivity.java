/*
 * newIntent puts the workflow item id into the intent. onCreate reads it back, asks TicketService
 * for the sub-tickets and hands the call to showList. showList gets "tickets" as the list key,
 * "ticket_subject" as the row title and "ticket_status_name" as the subtitle.
 */
package com.ralrimex.taskone.ui.incident.subticket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.caltetor.data.remote.services.taskone.TicketService;
import com.ralrimex.taskone.ui.SimpleScreenActivity;

import javax.inject.Inject;

/**
 * Lists the tickets raised from one workflow item.
 */
public class SubTicketListActivity extends SimpleScreenActivity {
    /**
     * The same key is written in newIntent and read in onCreate.
     */
    private static final String EXTRA_ID_TICKET_WORKFLOW_ITEM = "id_ticket_workflow_item";

    @Inject
    TicketService ticketService;

    public static Intent newIntent(Activity activity, String title, long idTicketWorkflowItem) {
        return newIntent(activity, SubTicketListActivity.class, title).putExtra(EXTRA_ID_TICKET_WORKFLOW_ITEM, idTicketWorkflowItem);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launch without the extra requests id 0.
        showList(ticketService.getSubTickets(getIntent().getLongExtra(EXTRA_ID_TICKET_WORKFLOW_ITEM, 0)), "tickets", "ticket_subject", "ticket_status_name");
    }
}
