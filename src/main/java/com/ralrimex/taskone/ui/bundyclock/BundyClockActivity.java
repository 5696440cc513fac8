/*
 * Drives a clock-in screen from two server replies: the options request fills the ticket, job and
 * cost type arrays, and the status request sets whether the user is clocked in. Each select
 * dialogue lists the names from one array; a pick stores that option's id in a field and binds the
 * parsed option to the layout. clockIn needs a job and a cost type bound and sends the three
 * stored ids, while clockOut sends none. Both replies flip the bound state and may show the
 * server's message. Every request goes through send, which drives the binding's status and shows
 * errors.
 */
package com.ralrimex.taskone.ui.bundyclock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.caltetor.core.ui.BaseProtectedActivity;
import com.caltetor.core.ui.common.DialogueUtils;
import com.caltetor.data.RetrofitErrorUtils;
import com.caltetor.data.Status;
import com.caltetor.data.local.entity.taskone.TimeSheetCostType;
import com.caltetor.data.local.entity.taskone.TimeSheetJob;
import com.caltetor.data.remote.model.taskone.timesheet.TimeSheetTicket;
import com.caltetor.data.remote.services.taskone.TimeSheetService;
import com.caltetor.data.translation.TranslationUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralrimex.taskone.R;
import com.ralrimex.taskone.databinding.ActivityBundyClockBinding;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Clocks the user in against a ticket, job and cost type of the project, and out again. The
 * server tells whether the user is clocked in and which tickets, jobs and cost types can be
 * chosen.
 */
public class BundyClockActivity extends BaseProtectedActivity<ActivityBundyClockBinding> implements BundyClockActivityCallback {
    private static final String TAG = BundyClockActivity.class.getSimpleName();

    @Inject
    TimeSheetService timeSheetService;

    /**
     * Empty until the options reply arrives, so a dialogue opened earlier lists nothing.
     */
    private JsonArray tickets = new JsonArray();
    private JsonArray costTypes = new JsonArray();
    private JsonArray jobs = new JsonArray();
    /**
     * Ids of the current choices; each is 0 until chosen, and each new pick overwrites it.
     */
    private long idTicket;
    private long idCostType;
    private long idJob;

    public static Intent newIntent(Activity activity) {
        return new Intent(activity, BundyClockActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(dataBinding.toolbar, true);
        getSupportActionBar().setTitle(TranslationUtils.translate("Bundy Clock"));
        dataBinding.setCallback(this);
        // The two requests run at the same time, and their replies may arrive in either order.
        send(timeSheetService.getOptions(), options -> {
            tickets = options.getAsJsonArray("tickets");
            costTypes = options.getAsJsonArray("cost_types");
            jobs = options.getAsJsonArray("jobs");
        });
        // setIsClockOut takes whether the user is clocked in, so true here matches the state after
        // clockIn and false the state after clockOut.
        send(timeSheetService.getBundyClock(), bundy -> dataBinding.setIsClockOut(bundy.get("clocked_in").getAsBoolean()));
    }

    private interface OnReply {
        void onReply(JsonObject reply);
    }

    /**
     * Runs the call with the loader showing; a refusal shows the server's message.
     */
    private void send(Call<JsonObject> call, OnReply onReply) {
        dataBinding.setStatus(Status.LOADING);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Any HTTP reply, even a refusal, ends in SUCCESS; only a failed call gives ERROR.
                dataBinding.setStatus(Status.SUCCESS);
                if (response.isSuccessful() && response.body() != null) {
                    onReply.onReply(response.body());
                } else {
                    // The error text from the response is translated before it is shown.
                    showMessage(TranslationUtils.translate(RetrofitErrorUtils.getError(response)));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                dataBinding.setStatus(Status.ERROR);
                showMessage(getString(R.string.failed_loading));
            }
        });
    }

    @Override
    public void clockIn() {
        // The ticket is optional: without a pick, idTicket stays 0 and is still sent.
        if (dataBinding.getJob() == null || dataBinding.getCostType() == null) {
            showMessage(TranslationUtils.translate("Select the job and the cost type"));
            return;
        }
        send(timeSheetService.clockIn(idJob, idCostType, idTicket), reply -> clocked(reply, true));
    }

    @Override
    public void clockOut() {
        send(timeSheetService.clockOut(), reply -> clocked(reply, false));
    }

    private void clocked(JsonObject reply, boolean clockedIn) {
        // The state is set from which action was taken, not read from the reply.
        dataBinding.setIsClockOut(clockedIn);
        // An absent or empty message shows nothing.
        if (reply.has("message") && !TextUtils.isEmpty(reply.get("message").getAsString())) {
            showMessage(TranslationUtils.translate(reply.get("message").getAsString()));
        }
    }

    /**
     * Names of the options, each under nameKey, for the select dialogue.
     */
    private static String[] names(JsonArray options, String nameKey) {
        // Index i of the result matches index i of options, so the dialogue's which points back to
        // the same object; every option needs nameKey.
        String[] names = new String[options.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = TranslationUtils.translate(options.get(i).getAsJsonObject().get(nameKey).getAsString());
        }
        return names;
    }

    @Override
    public void onClickSelectTicket() {
        DialogueUtils.showSelectDialogue(this, names(tickets, "text"), -1, which -> {
            // The id is read from the JSON apart from the parsed object. clockIn sends the ids,
            // while the bound objects only show the choice and gate clockIn.
            idTicket = tickets.get(which).getAsJsonObject().get("id_ticket").getAsLong();
            dataBinding.setTicket(new Gson().fromJson(tickets.get(which), TimeSheetTicket.class));
        });
    }

    @Override
    public void onClickSelectCostType() {
        DialogueUtils.showSelectDialogue(this, names(costTypes, "time_sheet_cost_type_name"), -1, which -> {
            idCostType = costTypes.get(which).getAsJsonObject().get("id_time_sheet_cost_type").getAsLong();
            dataBinding.setCostType(new Gson().fromJson(costTypes.get(which), TimeSheetCostType.class));
        });
    }

    @Override
    public void onClickSelectJob() {
        DialogueUtils.showSelectDialogue(this, names(jobs, "name"), -1, which -> {
            idJob = jobs.get(which).getAsJsonObject().get("id_job").getAsLong();
            dataBinding.setJob(new Gson().fromJson(jobs.get(which), TimeSheetJob.class));
        });
    }

    @Override
    protected String getClassTag() {
        return TAG;
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }

    @Override
    public View getContainer() {
        return dataBinding.container;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_bundy_clock;
    }
}
