/*
 * Lets the user change the dates of one milestone update and accept or reject it, each through
 * MSUpdateService. The update arrives as JSON in the launching intent and is kept in item. Every
 * request goes through send, which swaps item for the server's returned copy on success, so later
 * requests use the server's version. Picking a date only fills a field; nothing is sent until its
 * save button is pressed.
 */
package com.ralrimex.gtacv3.ui.msupdates;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ralrimex.gtacv3.R;
import com.ralrimex.gtacv3.databinding.ActivityMsUpdateBoardEditBinding;
import com.caltetor.core.ui.BaseActivity;
import com.caltetor.data.RetrofitErrorUtils;
import com.caltetor.data.Status;
import com.caltetor.data.local.entity.projectone.MSUpdateEntity;
import com.caltetor.data.remote.model.projectone.MSUpdateResponse;
import com.caltetor.data.remote.services.projectone.MSUpdateService;
import com.caltetor.data.translation.TranslationUtils;
import com.caltetor.data.utils.NXOGsonUtils;

import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One milestone update of the board: its planned, forecast and actual dates can be picked and
 * saved, and a pending change can be accepted or rejected.
 */
public class MsUpdateBoardEditActivity extends BaseActivity<ActivityMsUpdateBoardEditBinding> implements MSUpdateBoardEditCallback {

    public static final String TAG = "MsUpdateBoardEditActivity";
    /**
     * Intent extra key shared by newIntent and onCreate.
     */
    private static final String EXTRA_ITEM = "ms_update";

    @Inject
    MSUpdateService service;

    /**
     * The update currently shown; replaced after each successful request.
     */
    private MSUpdateEntity item;

    /**
     * The update travels as JSON in the intent.
     */
    public static Intent newIntent(Context context, MSUpdateEntity item) {
        return new Intent(context, MsUpdateBoardEditActivity.class)
                .putExtra(EXTRA_ITEM, NXOGsonUtils.getInstance().toJson(item));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(dataBinding.toolbar, true);
        getSupportActionBar().setTitle(TranslationUtils.translate(getString(R.string.updates)));
        // Read back with the same Gson instance that wrote it in newIntent; the activity must be
        // started through newIntent, because every button reads item's id.
        item = NXOGsonUtils.getInstance().fromJson(getIntent().getStringExtra(EXTRA_ITEM), MSUpdateEntity.class);
        dataBinding.setItem(item);
        dataBinding.setCallback(this);
    }

    @Override
    public void onClickSelectPlannedDate() {
        pickDate(dataBinding.plannedDate);
    }

    @Override
    public void onClickSavePlannedDate() {
        // The first argument is the date type name sent to the server; the three save buttons
        // differ only in it and in the field they read.
        saveDate("planned", dataBinding.plannedDate);
    }

    @Override
    public void onClickSelectForecastDate() {
        pickDate(dataBinding.forecastDate);
    }

    @Override
    public void onClickSaveForecastDate() {
        saveDate("forecast", dataBinding.forecastDate);
    }

    @Override
    public void onClickSelectActualDate() {
        pickDate(dataBinding.actualDate);
    }

    @Override
    public void onClickSaveActualDate() {
        saveDate("actual", dataBinding.actualDate);
    }

    @Override
    public void onClickAccept() {
        send(service.acceptMsUpdate(item.getIdMsUpdate()));
    }

    @Override
    public void onClickReject() {
        send(service.rejectMsUpdate(item.getIdMsUpdate()));
    }

    /**
     * Puts the picked day into the field as yyyy-MM-dd.
     */
    private void pickDate(EditText field) {
        Calendar today = Calendar.getInstance();
        // The dialog opens on today, not on the field's current text. Its month is zero-based, so
        // month 2 with day 5 is written as 03-05; Locale.ROOT keeps the digits ASCII whatever the
        // device language.
        new DatePickerDialog(this, (view, year, month, day) ->
                field.setText(String.format(Locale.ROOT, "%04d-%02d-%02d", year, month + 1, day)),
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void saveDate(String dateType, EditText field) {
        // A field with no text yet counts as empty, so a save before any pick shows a prompt and
        // sends nothing.
        String date = field.getText() == null ? "" : field.getText().toString();
        if (TextUtils.isEmpty(date)) {
            showMessage(TranslationUtils.translate("Please select a date"));
            return;
        }
        send(service.updateMsDate(item.getIdMsUpdate(), dateType, date));
    }

    /**
     * Shows the server's answer and the update as the server now has it; the screen stays open.
     */
    private void send(Call<MSUpdateResponse> call) {
        // LOADING is set before the request; every outcome below replaces it with SUCCESS or
        // ERROR.
        dataBinding.setStatus(Status.LOADING);
        call.enqueue(new Callback<MSUpdateResponse>() {
            @Override
            public void onResponse(Call<MSUpdateResponse> call, Response<MSUpdateResponse> response) {
                // A success code with no body goes to the error branch.
                if (response.isSuccessful() && response.body() != null) {
                    item = response.body().getUpdate();
                    dataBinding.setItem(item);
                    dataBinding.setStatus(Status.SUCCESS);
                    showMessage(response.body().getMessage());
                } else {
                    // On error item is left as it was, so the screen keeps showing the last known
                    // update.
                    dataBinding.setStatus(Status.ERROR);
                    showMessage(RetrofitErrorUtils.getError(response));
                }
            }

            @Override
            public void onFailure(Call<MSUpdateResponse> call, Throwable t) {
                dataBinding.setStatus(Status.ERROR);
                // A network failure shows a fixed string instead of a server message.
                showMessage(getString(R.string.failed_loading));
            }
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
        return R.layout.activity_ms_update_board_edit;
    }
}
