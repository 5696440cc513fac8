/*
 * newIntent puts the workflow item id and the project id into the intent. The screen shows the
 * project and an input for the flight name. Send builds the JSON value from the project extra and
 * the trimmed name and submits it against the item id.
 */
package com.ralrimex.taskone.ui.workflow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.caltetor.data.translation.TranslationUtils;
import com.google.gson.JsonObject;
import com.ralrimex.taskone.R;
import com.ralrimex.taskone.ui.SimpleScreenActivity;

/**
 * Drone survey step 2: names the flight of the survey project. The item is completed (status 10)
 * with {"project_id", "flight_id"}, which the flight-files download sends.
 */
public class CreateFlightActivity extends SimpleScreenActivity {
    private static final String EXTRA_ID_TICKET_WORKFLOW_ITEM = "id_ticket_workflow_item";
    private static final String EXTRA_PROJECT_ID = "project_id";

    /**
     * Only the workflow item id and the project id are put as extras.
     */
    public static Intent newIntent(Activity activity, long idTicket, long idTicketWorkflowItem, String projectId) {
        return newIntent(activity, CreateFlightActivity.class, TranslationUtils.translate("Create Flight"))
                .putExtra(EXTRA_ID_TICKET_WORKFLOW_ITEM, idTicketWorkflowItem).putExtra(EXTRA_PROJECT_ID, projectId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launch without the project extra shows "null".
        showText(TranslationUtils.translate("Project") + ": " + getIntent().getStringExtra(EXTRA_PROJECT_ID));
        final EditText input = showInput("Flight name");
        showButton(getString(R.string.send), v -> {
            JsonObject value = new JsonObject();
            // The project id is read from the intent again when Send is tapped, the same value
            // shown above.
            value.addProperty("project_id", getIntent().getStringExtra(EXTRA_PROJECT_ID));
            // Trimmed when Send is tapped; an empty input is sent as "".
            value.addProperty("flight_id", input.getText().toString().trim());
            // toString gives compact JSON: project "P1" and flight "North" become
            // {"project_id":"P1","flight_id":"North"}. A missing item id extra submits 0.
            submitWorkflow(getIntent().getLongExtra(EXTRA_ID_TICKET_WORKFLOW_ITEM, 0), 10, value.toString());
        });
    }
}
