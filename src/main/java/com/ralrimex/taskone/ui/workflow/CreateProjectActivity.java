/*
 * Collects a project name for the first drone survey step and submits it with the site coordinates
 * as a JSON value. newIntent stores the workflow item id and the latitude and longitude strings as
 * extras. onCreate reads them back to show the coordinates and, on the send tap, builds the JSON
 * object and submits it with status 10.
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
 * Drone survey step 1: names the survey project at the ticket's site. The item is completed
 * (status 10) with {"project_id", "latitude", "longitude"} as its value, which the flight step
 * reads.
 */
public class CreateProjectActivity extends SimpleScreenActivity {
    private static final String EXTRA_ID_TICKET_WORKFLOW_ITEM = "id_ticket_workflow_item";

    public static Intent newIntent(Activity activity, long idTicket, long idTicketWorkflowItem, String latitude, String longitude) {
        return newIntent(activity, CreateProjectActivity.class, TranslationUtils.translate("Create Project"))
                .putExtra(EXTRA_ID_TICKET_WORKFLOW_ITEM, idTicketWorkflowItem).putExtra("latitude", latitude).putExtra("longitude", longitude);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing coordinate extra is shown as "null" by string concatenation, for example
        // "null, null".
        showText(getIntent().getStringExtra("latitude") + ", " + getIntent().getStringExtra("longitude"));
        final EditText input = showInput("Project name");
        showButton(getString(R.string.send), v -> {
            JsonObject value = new JsonObject();
            // Trimmed, so surrounding spaces are dropped; a blank name is not rejected and is
            // submitted as it is.
            value.addProperty("project_id", input.getText().toString().trim());
            value.addProperty("latitude", getIntent().getStringExtra("latitude"));
            value.addProperty("longitude", getIntent().getStringExtra("longitude"));
            // A missing item id extra reads as 0 and is submitted as 0.
            submitWorkflow(getIntent().getLongExtra(EXTRA_ID_TICKET_WORKFLOW_ITEM, 0), 10, value.toString());
        });
    }
}
