/*
 * Loads a workflow item's checklist from the ticket service, shows one row per entry and lets taps
 * mark entries, then submits the marked names with status 2. The rows field is state shared by the
 * tap handler and submit. Each row holds a name and a mark, where the mark is a translated "Done"
 * or null. The send button is added only inside the load callback, so submit always runs on the
 * loaded rows.
 */
package com.ralrimex.taskone.ui.workflow.checklist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.caltetor.data.remote.services.taskone.TicketService;
import com.caltetor.data.translation.TranslationUtils;
import com.ralrimex.taskone.R;
import com.ralrimex.taskone.ui.SimpleScreenActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Ticks the checklist of a workflow item; a tap toggles an entry. Submitting closes the item with
 * the ticked entries, one per line, as its value.
 */
public class TicketChecklistActivity extends SimpleScreenActivity {
    private static final String EXTRA_ID_TICKET_WORKFLOW_ITEM = "id_ticket_workflow_item";

    @Inject
    TicketService ticketService;

    /**
     * Each element is {name, mark}, and a non-null mark means the entry is ticked; the list is
     * replaced when the checklist loads.
     */
    private List<String[]> rows = new ArrayList<>();

    public static Intent newIntent(Context context, String workflowItemName, int idWorkflowItem, long idTicketWorkflowItem, long idTicket) {
        return newIntent(context, TicketChecklistActivity.class, workflowItemName).putExtra(EXTRA_ID_TICKET_WORKFLOW_ITEM, idTicketWorkflowItem);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final long idTicketWorkflowItem = getIntent().getLongExtra(EXTRA_ID_TICKET_WORKFLOW_ITEM, 0);
        loadRows(ticketService.getTicketChecklist(idTicketWorkflowItem), "checklist", array -> {
            // Assigned to the field, so the tap handler and submit work on the same list.
            rows = rows(array, "ticket_checklist_item_name", null);
            showRows(rows, position -> {
                // Toggles the mark: null becomes "Done" and "Done" becomes null; only that row is
                // redrawn.
                rows.get(position)[1] = rows.get(position)[1] == null ? TranslationUtils.translate("Done") : null;
                dataBinding.recyclerView.getAdapter().notifyItemChanged(position);
            });
            showButton(getString(R.string.send), v -> submit(idTicketWorkflowItem));
        });
    }

    private void submit(long idTicketWorkflowItem) {
        List<String> ticked = new ArrayList<>();
        for (String[] row : rows) {
            // Keeps the list order: with A and C ticked out of A, B and C, the value is "A\nC".
            // Submitting with nothing ticked is allowed.
            if (row[1] != null) {
                ticked.add(row[0]);
            }
        }
        submitWorkflow(idTicketWorkflowItem, 2, TextUtils.join("\n", ticked));
    }
}
