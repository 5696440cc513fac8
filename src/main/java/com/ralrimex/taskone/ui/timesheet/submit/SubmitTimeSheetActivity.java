/*
 * Loads one week's calendar data for the current project and for the date passed in the launching
 * intent. On the submit menu action it asks for confirmation, then posts that week's entries back.
 * The loaded JSON is kept only when its status field is 1, and submitTimeSheet reads it from
 * there, so before a good load an empty entries array is sent. Both repository calls return
 * observed results whose status drives the binding's progress state and error messages. A
 * successful save records a tracking event, returns RESULT_OK with the server message and finishes
 * the activity.
 */
package com.ralrimex.taskone.ui.timesheet.submit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.ralrimex.taskone.R;
import com.ralrimex.taskone.databinding.ActivitySubmitTimeSheetBinding;
import com.caltetor.core.ui.BaseProtectedActivity;
import com.caltetor.core.ui.common.DialogueUtils;
import com.caltetor.core.workers.core.AppTrackingWorker;
import com.caltetor.data.Status;
import com.caltetor.data.remote.model.taskone.timesheet.SaveTimeSheetResponse;
import com.caltetor.data.repository.taskone.TimeSheetRepository;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.translation.TranslationUtils;

import java.util.HashMap;

import javax.inject.Inject;

public class SubmitTimeSheetActivity extends BaseProtectedActivity<ActivitySubmitTimeSheetBinding> implements SubmitTimeSheetActivityCallback {
    private static final String TAG = SubmitTimeSheetActivity.class.getSimpleName();
    /**
     * Intent extra key shared by newIntent and onCreate; an intent built without it leaves date
     * null.
     */
    private static final String NXO_EXTRA_DATE = "date";
    private static final String DATE_PICKER_FORMAT = "MM-dd-yyyy";

    private String date;
    /**
     * Holds the last loaded week whose status field was 1, stays null until then, and is the only
     * source of entries for submission.
     */
    private JsonObject jsonObjectResponse;

    @Inject
    TimeSheetRepository timeSheetRepository;

    @Override
    protected String getClassTag() {
        return TAG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(dataBinding.toolbar, true);
        getSupportActionBar().setTitle(TranslationUtils.translate(getResources().getString(R.string.submit_timesheet)));
        if (getIntent() != null) {
            // A missing extra gives null here, and that null is passed as-is to both repository
            // calls.
            date = getIntent().getStringExtra(NXO_EXTRA_DATE);
        }
        dataBinding.setCallback(this);
        loadFormData();
    }

    private void loadFormData() {
        // The observer can fire more than once per load, for example first with LOADING and then
        // with a final status, so the binding status is updated every time.
        timeSheetRepository.getCalenderDataByWeekDate(SessionManager.getInstance().getProject().getIdProject(), date).observe(this, calendarDataByDate -> {
            dataBinding.setStatus(calendarDataByDate.status);
            if (calendarDataByDate.status == Status.SUCCESS) {
                // Defaults to 0 when the body or its status field is absent, which sends the
                // response to the message branch; a body of {"msg":"x"} shows "x".
                int status = 0;
                if (calendarDataByDate.data != null) {
                    JsonPrimitive statusJson = calendarDataByDate.data.getAsJsonPrimitive("status");
                    status = (statusJson != null) ? statusJson.getAsInt() : 0;
                }
                if (status == 1) {
                    jsonObjectResponse = calendarDataByDate.data;
                    calculateData();
                } else {
                    JsonPrimitive msgJson = (calendarDataByDate.data != null) ? calendarDataByDate.data.getAsJsonPrimitive("msg") : null;
                    String msg = (msgJson != null) ? msgJson.getAsString() : null;
                    if (!TextUtils.isEmpty(msg)) {
                        showMessage(msg);
                    } else {
                        showMessage(getResources().getString(R.string.failed_loading));
                    }
                }
            } else if (calendarDataByDate.status != Status.LOADING) {
                showMessage(getResources().getString(R.string.failed_loading));
            }
        });
    }

    private void calculateData() {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_submit_time_sheet;
    }

    @Override
    protected Activity getActivityContext() {
        return SubmitTimeSheetActivity.this;
    }

    @Override
    public View getContainer() {
        return dataBinding.container;
    }

    @Override
    protected boolean shouldHaveOptionsMenu() {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false when the screen is not protected means no menu is shown, and so submit
        // cannot be reached.
        if (isProtected() && shouldHaveOptionsMenu()) {
            getMenuInflater().inflate(R.menu.menu_submit_time_sheet, menu);
            return true;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The base class sees every item first; returning true below marks every item as handled,
        // but only action_submit starts the confirmation.
        super.onOptionsItemSelected(item);
        int menuId = item.getItemId();
        if (menuId == R.id.action_submit) {
            validate();
        }
        return true;
    }

    private void validate() {
        // submitTimeSheet runs only from the positive-button callback; a negative choice sends
        // nothing.
        DialogueUtils.showAlertDialogue(getActivityContext(),
                TranslationUtils.translate(getResources().getString(R.string.confirm)),
                TranslationUtils.translate(getResources().getString(R.string.prompt_timeshet_save_confirm)),
                TranslationUtils.translate(getResources().getString(R.string.positive_text)),
                TranslationUtils.translate(getResources().getString(R.string.negative_text)),
                () -> submitTimeSheet());
    }

    private void submitTimeSheet() {
        HashMap params = new HashMap<>();
        // The week loaded in loadFormData goes back with all its days' entries.
        JsonArray entries = new JsonArray();
        // Flattens each day's entries into one array, so two days holding 2 and 3 entries give 5
        // entries.
        for (JsonElement day : jsonObjectResponse != null && jsonObjectResponse.has("days") ? jsonObjectResponse.getAsJsonArray("days") : new JsonArray()) {
            entries.addAll(day.getAsJsonObject().getAsJsonArray("entries"));
        }
        params.put("date", date);
        // Entries travel as a JSON text value inside the parameter map, not as a nested object.
        params.put("entries", entries.toString());

        Log.e(TAG, "saveTimeSheet: params " + params);
        timeSheetRepository.saveTimeSheet(params).observe(this, saveTimeSheetResponse -> {
            dataBinding.setStatus(saveTimeSheetResponse.status);
            // Success needs both a SUCCESS result and a body status of 1; a SUCCESS with body
            // status 0 goes to the else branch and shows the server message.
            if (saveTimeSheetResponse.status == Status.SUCCESS && saveTimeSheetResponse.data != null && saveTimeSheetResponse.data.getStatus() == 1) {
                savedSuccessfully(saveTimeSheetResponse.data.getMessage());
            } else if (saveTimeSheetResponse.status != Status.LOADING) {
                if (saveTimeSheetResponse.data != null && !TextUtils.isEmpty(saveTimeSheetResponse.data.getMessage())) {
                    showMessage(TranslationUtils.translate(saveTimeSheetResponse.data.getMessage()));
                } else {
                    showMessage(TranslationUtils.translate(getResources().getString(R.string.failed_loading)));
                }
            }
        });
    }

    private void savedSuccessfully(String message) {
        // The tracking event is queued through the inherited workManager before the activity
        // closes.
        AppTrackingWorker.startActionSaveEventTimeSheetSubmit(workManager, SessionManager.getInstance().getUser().getPTID(),
                SessionManager.getInstance().getUser().getFullName());
        Intent intent = new Intent();
        // The caller receives the server message under the key "message" together with RESULT_OK.
        intent.putExtra("message", message);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Puts the date under the same extra key that onCreate reads back.
     */
    public static Intent newIntent(Context context, String date) {
        Intent intent = new Intent(context, SubmitTimeSheetActivity.class);
        intent.putExtra(NXO_EXTRA_DATE, date);
        return intent;
    }

}
