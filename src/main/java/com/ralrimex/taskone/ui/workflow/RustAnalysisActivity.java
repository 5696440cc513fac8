/*
 * Asks for confirmation, then posts the ticket and workflow item ids from the intent extras to the
 * server's flight analysis endpoint. A progress bar shows while the call runs. When the response
 * carries a workflow item, that item is saved through the workflow DAO on the disk executor, and
 * the screen then finishes on the main thread. Any other response, or a network failure, hides the
 * progress bar and shows a generic error, leaving the screen open for another try.
 */
package com.ralrimex.taskone.ui.workflow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.caltetor.data.remote.model.taskone.WorkflowSubmissionResponse;
import com.caltetor.data.remote.services.taskone.TicketService;
import com.caltetor.data.translation.TranslationUtils;
import com.google.gson.JsonObject;
import com.ralrimex.taskone.R;
import com.ralrimex.taskone.ui.SimpleScreenActivity;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Drone survey step: starts the rust analysis of the downloaded flight files on the server
 * (downloadProjectFlightAnalysis). The item the server answers with, holding the "analysis_id"
 * that the analysis check sends, is stored.
 */
public class RustAnalysisActivity extends SimpleScreenActivity {
    private static final String EXTRA_ID_TICKET = "id_ticket";
    private static final String EXTRA_ID_TICKET_WORKFLOW_ITEM = "id_ticket_workflow_item";

    @Inject
    TicketService ticketService;

    public static Intent newIntent(Activity activity, long idTicket, long idTicketWorkflowItem) {
        return newIntent(activity, RustAnalysisActivity.class, TranslationUtils.translate("Rust Analysis"))
                .putExtra(EXTRA_ID_TICKET, idTicket)
                .putExtra(EXTRA_ID_TICKET_WORKFLOW_ITEM, idTicketWorkflowItem);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showText(TranslationUtils.translate("Start the rust analysis of the flight files?"));
        showButton(getString(R.string.send), v -> {
            JsonObject payload = new JsonObject();
            // Missing extras read as 0 and are sent as 0.
            payload.addProperty("id_ticket_workflow_item", getIntent().getLongExtra(EXTRA_ID_TICKET_WORKFLOW_ITEM, 0));
            payload.addProperty("id_ticket", getIntent().getLongExtra(EXTRA_ID_TICKET, 0));
            // Shown before the call and hidden first thing in both callbacks, so every outcome
            // clears it.
            dataBinding.progressBar.setVisibility(View.VISIBLE);
            // Retrofit's enqueue runs the request in the background and delivers the callbacks on
            // the Android main thread, so views can be changed directly inside them.
            ticketService.downloadProjectFlightAnalysis(payload.toString()).enqueue(new Callback<WorkflowSubmissionResponse>() {
                @Override
                public void onResponse(Call<WorkflowSubmissionResponse> call, Response<WorkflowSubmissionResponse> response) {
                    dataBinding.progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful() && response.body() != null && response.body().getWorkflowItem() != null) {
                        // The DAO write runs off the main thread, and finish is posted back only
                        // after it, so the screen closes once the returned item is stored.
                        appExecutors.diskIO().execute(() -> {
                            workflowDao.saveWorkflowItem(response.body().getWorkflowItem());
                            appExecutors.mainThread().execute(() -> finish());
                        });
                    } else {
                        // A successful HTTP status with no item in the body is treated as an error
                        // too.
                        showMessage(getString(R.string.error));
                    }
                }

                @Override
                public void onFailure(Call<WorkflowSubmissionResponse> call, Throwable t) {
                    dataBinding.progressBar.setVisibility(View.GONE);
                    showMessage(getString(R.string.error));
                }
            });
        });
    }
}
