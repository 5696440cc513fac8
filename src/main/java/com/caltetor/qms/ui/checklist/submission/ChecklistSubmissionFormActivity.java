/*
 * Lets the user pick a responsible person and, optionally, a group. onCreate wires both pickers
 * and the submit button, then load fetches the project's approvers into the people and groups
 * lists. Each picker reads its list at tap time, so it does nothing until load has succeeded. A
 * pick writes an id into formData and shows the chosen name in the field, and submit checks
 * formData before closing with it as the result.
 */
package com.caltetor.qms.ui.checklist.submission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.caltetor.core.ui.BaseProtectedActivity;
import com.caltetor.core.ui.common.DialogueUtils;
import com.caltetor.data.local.computed.projectone.QMSSubmissionFormData;
import com.caltetor.data.remote.model.projectone.QMSApproverListResponse;
import com.caltetor.data.remote.services.projectone.QMSService;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.translation.TranslationUtils;
import com.caltetor.data.utils.NXOGsonUtils;
import com.caltetor.qms.R;
import com.caltetor.qms.databinding.ActivityChecklistSubmittionFormBinding;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks for the person and group responsible for the checklists being submitted. The choice goes
 * back to the caller as QMSSubmissionFormData JSON in the NXO_EXTRA_VALUE extra.
 */
public class ChecklistSubmissionFormActivity extends BaseProtectedActivity<ActivityChecklistSubmittionFormBinding> {

    public static final String TAG = ChecklistSubmissionFormActivity.class.getSimpleName();

    @Inject
    QMSService qmsService;

    /**
     * Filled in place by load and read later by the picker lambdas; the shown code only ever
     * appends to them.
     */
    private final List<JsonObject> people = new ArrayList<>();
    private final List<JsonObject> groups = new ArrayList<>();
    /**
     * Collects the chosen ids; a later pick in the same picker overwrites the earlier one.
     */
    private final QMSSubmissionFormData formData = new QMSSubmissionFormData();

    public static Intent newIntent(Context context) {
        return new Intent(context, ChecklistSubmissionFormActivity.class);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_checklist_submittion_form;
    }

    @Override
    protected String getClassTag() {
        return TAG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(dataBinding.toolbar, true);
        getSupportActionBar().setTitle(TranslationUtils.translate("Submit Checklist"));

        // Picking index i stores the PTID of people[i] and shows its full_name; for example,
        // picking the second name uses people.get(1).
        dataBinding.responsible.setOnClickListener(view -> select(people, "full_name", index -> {
            formData.setResponsiblePersonPTID(people.get(index).get("PTID").getAsString());
            dataBinding.responsible.setText(people.get(index).get("full_name").getAsString());
        }));
        // Same pattern for groups, keyed by id_group and shown by group_name.
        dataBinding.group.setOnClickListener(view -> select(groups, "group_name", index -> {
            formData.setResponsibleGroupId(groups.get(index).get("id_group").getAsString());
            dataBinding.group.setText(groups.get(index).get("group_name").getAsString());
        }));
        dataBinding.btnSubmit.setOnClickListener(view -> submit());

        load();
    }

    private void load() {
        // Requests the approvers of the session's current project; Retrofit delivers the reply to
        // this callback on the main thread.
        qmsService.getQmsApprovers(SessionManager.getInstance().getProject().getIdProject()).enqueue(new Callback<QMSApproverListResponse>() {
            @Override
            public void onResponse(Call<QMSApproverListResponse> call, Response<QMSApproverListResponse> response) {
                // A success with no body counts as a failure; within a body, a null responsible or
                // groups list is skipped and leaves that picker empty.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getResponsible() != null) {
                        people.addAll(response.body().getResponsible());
                    }
                    if (response.body().getGroups() != null) {
                        groups.addAll(response.body().getGroups());
                    }
                } else {
                    showMessage(TranslationUtils.translate("Failed loading"));
                }
            }

            @Override
            public void onFailure(Call<QMSApproverListResponse> call, Throwable t) {
                showMessage(TranslationUtils.translate("Failed loading"));
            }
        });
    }

    /**
     * Receives the position chosen in the select dialogue, which is also the index into the list
     * the names were built from.
     */
    private interface OnSelect {
        void onSelect(int index);
    }

    private void select(List<JsonObject> items, String nameKey, OnSelect onSelect) {
        // Nothing to pick yet, because load has not returned, failed or sent no entries; the tap
        // is ignored without a message.
        if (items.isEmpty()) {
            return;
        }
        String[] names = new String[items.size()];
        // Builds names in list order, so the dialogue index maps straight back to items.
        for (int i = 0; i < items.size(); i++) {
            names[i] = items.get(i).get(nameKey).getAsString();
        }
        DialogueUtils.showSelectDialogue(getActivityContext(), names, 0, onSelect::onSelect);
    }

    private void submit() {
        // Only the person is required; the group may stay unset.
        if (TextUtils.isEmpty(formData.getResponsiblePersonPTID())) {
            showMessage(TranslationUtils.translate("Please select the responsible person"));
            return;
        }
        Intent data = new Intent();
        data.putExtra("NXO_EXTRA_VALUE", NXOGsonUtils.getInstance().toJson(formData));
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public View getContainer() {
        return dataBinding.container;
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }
}
