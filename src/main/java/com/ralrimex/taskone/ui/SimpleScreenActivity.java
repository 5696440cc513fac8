/*
 * Gives the plain taskone screens a shared shell. A subclass starts itself through newIntent,
 * which stores the title and, when given, a workflow item as JSON; in onCreate it calls the show
 * methods for the parts of the shared layout it needs. Lists come from a server call whose reply
 * holds an array of objects: loadRows fetches it and rows flattens it into title and subtitle
 * pairs for SimpleListAdapter. Workflow screens end through submitWorkflow, which saves the new
 * status locally, queues the upload and hands the work id back to the caller.
 */
package com.ralrimex.taskone.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;

import com.caltetor.core.ui.BaseProtectedActivity;
import com.caltetor.data.AppExecutors;
import com.caltetor.data.local.dao.taskone.WorkflowDao;
import com.caltetor.data.local.dao.worker.WorkerSubmissionDao;
import com.caltetor.data.local.entity.User;
import com.caltetor.data.local.entity.taskone.WorkflowItemEntity;
import com.caltetor.data.local.entity.taskone.WorkflowItemUpdateEntity;
import com.caltetor.data.local.entity.worker.WorkerSubmissionQueueEntity;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.translation.TranslationUtils;
import com.caltetor.data.utils.NXOGsonUtils;
import com.caltetor.data.workers.taskone.SubmitWorkflowWorker;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralrimex.taskone.R;
import com.ralrimex.taskone.databinding.ActivityTaskoneSimpleBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of the plain taskone screens on activity_taskone_simple: the title comes from the intent,
 * and each screen shows the text, input, list, content frame or button it uses. A workflow item
 * travels in the intent as JSON.
 */
public abstract class SimpleScreenActivity extends BaseProtectedActivity<ActivityTaskoneSimpleBinding> {
    protected static final String EXTRA_TITLE = "title";
    protected static final String EXTRA_WORKFLOW_ITEM = "workflow_item";

    @Inject
    protected AppExecutors appExecutors;
    @Inject
    protected WorkflowDao workflowDao;
    @Inject
    protected WorkerSubmissionDao workerSubmissionDao;

    /**
     * The title is used as given, so callers translate it themselves or pass the item's own name.
     */
    protected static Intent newIntent(Context context, Class<? extends Activity> screen, String title) {
        return new Intent(context, screen).putExtra(EXTRA_TITLE, title);
    }

    protected static Intent newIntent(Context context, Class<? extends Activity> screen, String title, WorkflowItemEntity item) {
        // getWorkflowItem parses this string back, so each call returns a new object rather than
        // the caller's instance.
        return newIntent(context, screen, title).putExtra(EXTRA_WORKFLOW_ITEM, NXOGsonUtils.getInstance().toJson(item));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(dataBinding.toolbar, true);
        getSupportActionBar().setTitle(getIntent().getStringExtra(EXTRA_TITLE));
    }

    protected WorkflowItemEntity getWorkflowItem() {
        return NXOGsonUtils.getInstance().fromJson(getIntent().getStringExtra(EXTRA_WORKFLOW_ITEM), WorkflowItemEntity.class);
    }

    protected void showText(String text) {
        // Takes finished text: unlike showInput and showButton, it does not translate its
        // argument.
        dataBinding.text.setText(text);
        dataBinding.text.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the field itself so the caller can read what was typed.
     */
    protected EditText showInput(String hint) {
        dataBinding.input.setHint(TranslationUtils.translate(hint));
        dataBinding.input.setVisibility(View.VISIBLE);
        return dataBinding.input;
    }

    protected void showButton(String label, View.OnClickListener listener) {
        dataBinding.button.setText(TranslationUtils.translate(label));
        // Calling this again replaces both the label and the earlier listener.
        dataBinding.button.setOnClickListener(listener);
        dataBinding.button.setVisibility(View.VISIBLE);
    }

    protected void showRows(List<String[]> rows, SimpleListAdapter.OnRowClickListener listener) {
        // The message goes into the shared text view and replaces any text shown there before.
        if (rows.isEmpty()) {
            showText(TranslationUtils.translate("Nothing to show"));
        }
        dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dataBinding.recyclerView.setAdapter(new SimpleListAdapter(rows, listener));
        dataBinding.recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * One row per object of the array: the value under titleKey, and the one under subtitleKey when
     * that key is given.
     */
    protected static List<String[]> rows(JsonArray array, String titleKey, String subtitleKey) {
        List<String[]> rows = new ArrayList<>();
        // Every element must be a JSON object, and a missing or JSON-null key gives "". For
        // {"department_name":"Ops"} with keys department_name and null, the row is ["Ops", null],
        // which shows as one line.
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();
            rows.add(new String[]{value(object, titleKey), subtitleKey == null ? null : value(object, subtitleKey)});
        }
        return rows;
    }

    private static String value(JsonObject object, String key) {
        // getAsString also turns numbers into text, so an id of 5 shows as "5".
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    /**
     * Loads the objects listed under listKey of the server's reply; onLoaded gets them once they
     * have arrived.
     */
    protected void loadRows(Call<JsonObject> call, String listKey, OnLoaded onLoaded) {
        // The bar is hidden again on every outcome, before onLoaded or the message runs.
        dataBinding.progressBar.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                dataBinding.progressBar.setVisibility(View.GONE);
                // A refusal, an empty body and a reply without listKey all end in the same
                // failed_loading message, and onLoaded is not called.
                if (response.isSuccessful() && response.body() != null && response.body().has(listKey)) {
                    onLoaded.onLoaded(response.body().getAsJsonArray(listKey));
                } else {
                    showMessage(getString(R.string.failed_loading));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                dataBinding.progressBar.setVisibility(View.GONE);
                showMessage(getString(R.string.failed_loading));
            }
        });
    }

    protected void showList(Call<JsonObject> call, String listKey, String titleKey, String subtitleKey) {
        // A null listener leaves the rows untappable.
        loadRows(call, listKey, array -> showRows(rows(array, titleKey, subtitleKey), null));
    }

    protected interface OnLoaded {
        void onLoaded(JsonArray array);
    }

    /**
     * Saves the item's new status and value locally and queues its upload, as the workflow screen
     * does, then finishes with the work id under "uuid" so the workflow screen reloads once the
     * upload is done.
     */
    protected void submitWorkflow(WorkflowItemEntity item, int status, String value) {
        // The activity finishes at the end, so the bar is left showing.
        dataBinding.progressBar.setVisibility(View.VISIBLE);
        appExecutors.diskIO().execute(() -> {
            // Runs on the disk executor because it reads and writes the database. The update
            // copies the item, then takes the new status, the user as editor, the current time as
            // Date text and the matching status record.
            final WorkflowItemUpdateEntity update = new WorkflowItemUpdateEntity(item);
            final User user = SessionManager.getInstance().getUser();
            final String currentDate = new Date().toString();
            update.setTicketWorkflowItemStatus(status);
            update.setTicketWorkflowItemLastUpdatedBy(user.getPTID());
            update.setTicketWorkflowItemLastUpdatedByName(user.getFullName());
            update.setTicketWorkflowItemLastUpdated(currentDate);
            update.setStatusFromDB(workflowDao.getStatusByStatusValue(status));
            // The id of the saved update row goes into the work request, so the save must come
            // first.
            long workflowItemLocalUid = workflowDao.saveWorkflowItemUpdate(update);

            final OneTimeWorkRequest request = SubmitWorkflowWorker.generateStandardRequest(workflowItemLocalUid, status, update, value);
            // The queue row, keyed by the work id and marked false, is written before the work is
            // enqueued, so it already exists when the work starts.
            workerSubmissionDao.insertWorkerSubmission(new WorkerSubmissionQueueEntity(request.getId().toString(), update.getIdTicketWorkflowItem(), status, false));
            // The unique work is named by the item id. With APPEND_OR_REPLACE, a second submission
            // for the same item runs after the first rather than beside it.
            workManager.enqueueUniqueWork(String.valueOf(update.getIdTicketWorkflowItem()), ExistingWorkPolicy.APPEND_OR_REPLACE, request);

            appExecutors.mainThread().execute(() -> {
                // The caller gets the work UUID under "uuid" so it can watch the upload.
                setResult(RESULT_OK, new Intent().putExtra("uuid", request.getId()));
                finish();
            });
        });
    }

    /**
     * Same as above for an item known by its id, which is read from the database first.
     */
    protected void submitWorkflow(long idTicketWorkflowItem, int status, String value) {
        appExecutors.diskIO().execute(() -> {
            // The item is read on the disk executor. The other overload is then started from the
            // main thread because it first touches the progress bar.
            WorkflowItemEntity item = workflowDao.getWorkflowItem(idTicketWorkflowItem);
            appExecutors.mainThread().execute(() -> submitWorkflow(item, status, value));
        });
    }

    @Override
    protected String getClassTag() {
        // Each subclass reports its own simple name, not the name of this base class.
        return getClass().getSimpleName();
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
        // All subclasses share this layout.
        return R.layout.activity_taskone_simple;
    }
}
