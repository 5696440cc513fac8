/*
 * Downloads the form drafts for the session's current project and rebuilds the locally stored
 * drafts from them in a background WorkManager job. doWork fetches a list of string maps.
 * saveFormData deletes the previous drafts through FormDao, inserts one FormSubmissionEntity for
 * each usable map plus one FormSubmissionFieldValue for each of its keys, and then broadcasts
 * completion. start enqueues the request from getDefaultRequest, and the nested Factory lets
 * Dagger build the worker with its service and DAO.
 */
package com.caltetor.core.workers.form;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.caltetor.data.SelectableItem;
import com.caltetor.data.local.dao.projectone.FormDao;
import com.caltetor.data.local.entity.projectone.FormSubmissionEntity;
import com.caltetor.data.local.entity.projectone.FormSubmissionFieldValue;
import com.caltetor.data.remote.model.projectone.FormDataDraftResponse;
import com.caltetor.data.remote.services.projectone.FormService;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.workers.factory.ChildWorkerFactory;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class FetchFormDraftWorker extends Worker {

    private static final String TAG = "FetchFormDraftWorker";
    private static final String ACTION_FETCH_FORM_DATA_DRAFT = "com.ralrimex.gtacv3.services.form.action.ACTION_FETCH_FORM_DATA_DRAFT";
    public static final String ACTION_FETCH_FORM_DATA_DRAFT_COMPLETED = "com.ralrimex.gtacv3.services.form.action.ACTION_FETCH_FORM_DATA_DRAFT_COMPLETED";

    FormService formService;
    FormDao formDao;

    public static OneTimeWorkRequest getDefaultRequest() {
        return new OneTimeWorkRequest.Builder(FetchFormDraftWorker.class)
                .addTag("BASE")
                .addTag("FORM")
                .addTag("FETCH_FORM_DRAFT")
                .setConstraints(new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build();
    }

    @AssistedInject
    public FetchFormDraftWorker(@Assisted @NonNull Context context, @Assisted WorkerParameters params, FormService formService, FormDao formDao) {
        super(context, params);
        this.formService = formService;
        this.formDao = formDao;
    }

    @NonNull
    @Override
    public Result doWork() {
        // Run attempts count from 0, so the seventh run fails without calling the server.
        if (getRunAttemptCount() > 5)
            return Result.failure();
        try {
            // The project id is read from SessionManager when the work executes, so the drafts
            // fetched belong to whichever project is current at that moment.
            Response<FormDataDraftResponse> response = formService.getFormDrafts(SessionManager.getInstance().getProject().getIdProject()).execute();
            if (response.isSuccessful() && response.body() != null) {
                if (response.body().getDrafts() != null) {
                    saveFormData(response.body().getDrafts());
                    return Result.success();
                }
            }
            // An unsuccessful reply, an empty body or missing drafts leads to a retry, while an
            // IOException fails the work.
            return Result.retry();
        } catch (IOException e) {
            e.printStackTrace();
            return Result.failure();
        }
    }

    /**
     * The draft ids are gathered first so their field values can be deleted before the draft rows
     * themselves. Read after the drafts were deleted, the list would no longer find them. An empty
     * drafts list therefore only clears the previous drafts and still sends the broadcast.
     */
    private void saveFormData(List<Map<String, String>> drafts) {
        List<Long> onlineDraftsIds = formDao.getOnlineDraftIdList();
        formDao.deleteFomSubmissionValues(onlineDraftsIds);
        formDao.deleteOnlineFormDrafts();
        FormSubmissionEntity formSubmissionEntity;
        FormSubmissionFieldValue formSubmissionFieldValue;
        for (Map<String, String> draft : drafts) {
            String idForm = draft.get("id_form");
            // TextUtils.isEmpty also covers a missing key, so a map without id_form is skipped and
            // stores nothing.
            if (TextUtils.isEmpty(idForm)) {
                continue;
            }
            formSubmissionEntity = new FormSubmissionEntity();
            formSubmissionEntity.setIdForm(Integer.valueOf(idForm));
            formSubmissionEntity.setSubmitted(false);
            formSubmissionEntity.setDraftName(draft.get("id_form_data_text"));
            String idFormData = draft.get("id_form_data");
            if (!TextUtils.isEmpty(idFormData))
                formSubmissionEntity.setIdFormData(Integer.valueOf(idFormData));
            // The value returned by saveFormSubmission becomes the submission id that each field
            // value built below points to.
            formSubmissionEntity.setIdFormSubmission(formDao.saveFormSubmission(formSubmissionEntity));
            Iterator<String> draftKeyIterator = draft.keySet().iterator();
            String currentKey;
            List<FormSubmissionFieldValue> formSubmissionFieldValueList = new ArrayList<>();
            // Every key becomes a field value, including id_form, id_form_data and
            // id_form_data_text. For a draft {id_form: 3, id_project_location: 7,
            // project_location_name: North}, two values are kept: id_form holding 3, and
            // id_project_location holding a SelectableItem built from North and 7, typed
            // projectlocation.
            while (draftKeyIterator.hasNext()) {
                currentKey = draftKeyIterator.next();
                // the location name is folded into the id_project_location value
                if ("project_location_name".equalsIgnoreCase(currentKey)) {
                    continue;
                }
                formSubmissionFieldValue = new FormSubmissionFieldValue();
                formSubmissionFieldValue.setFieldName(currentKey);
                if ("id_project_location".equalsIgnoreCase(currentKey)) {
                    // The name is read straight from the map, so it is found whatever order the
                    // keys are iterated in.
                    formSubmissionFieldValue.setFieldValue(new SelectableItem(draft.get("project_location_name"), draft.get(currentKey)).toString());
                    formSubmissionFieldValue.setFieldType("projectlocation");
                } else {
                    formSubmissionFieldValue.setFieldValue(draft.get(currentKey));
                }
                formSubmissionFieldValue.setIdFormSubmission(formSubmissionEntity.getIdFormSubmission());
                formSubmissionFieldValueList.add(formSubmissionFieldValue);
            }
            if (!formSubmissionFieldValueList.isEmpty()) {
                formDao.saveFormSubmissionValue(formSubmissionFieldValueList);
            }
        }
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent(ACTION_FETCH_FORM_DATA_DRAFT_COMPLETED));
    }

    @AssistedFactory
    public interface Factory extends ChildWorkerFactory<FetchFormDraftWorker> {

    }

    /**
     * Uses plain enqueue rather than unique work, so each call adds a separate run.
     */
    public static void start(Context context) {
        WorkManager.getInstance(context).enqueue(getDefaultRequest());
    }
}
