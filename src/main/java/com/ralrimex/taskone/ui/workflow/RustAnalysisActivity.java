package com.ralrimex.taskone.ui.workflow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.caltetor.data.translation.TranslationUtils;
import com.google.gson.JsonObject;
import com.ralrimex.taskone.R;
import com.ralrimex.taskone.ui.SimpleScreenActivity;

import java.util.UUID;

/**
 * Drone survey step: starts the rust analysis of the downloaded flight files. The item is
 * completed (status 10) with {"analysis_id"}, which the analysis check sends.
 */
public class RustAnalysisActivity extends SimpleScreenActivity {
    private static final String EXTRA_ID_TICKET_WORKFLOW_ITEM = "id_ticket_workflow_item";

    public static Intent newIntent(Activity activity, long idTicket, long idTicketWorkflowItem) {
        return newIntent(activity, RustAnalysisActivity.class, TranslationUtils.translate("Rust Analysis"))
                .putExtra(EXTRA_ID_TICKET_WORKFLOW_ITEM, idTicketWorkflowItem);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showText(TranslationUtils.translate("Start the rust analysis of the flight files?"));
        showButton(getString(R.string.send), v -> {
            JsonObject value = new JsonObject();
            value.addProperty("analysis_id", UUID.randomUUID().toString());
            submitWorkflow(getIntent().getLongExtra(EXTRA_ID_TICKET_WORKFLOW_ITEM, 0), 10, value.toString());
        });
    }
}
