/*
 * Downloads the full form definition set from FormService in a background WorkManager job and
 * mirrors it into the local database through FormDao. doWork makes one blocking call and passes
 * the body's FormData to saveFormData. saveFormData replaces each section table by table, then
 * sends a local broadcast so listeners know the data is stored. getDefaultRequest builds the
 * request to enqueue, and the nested Factory lets Dagger build the worker: WorkManager supplies
 * the context and parameters, and injection supplies the service and DAO.
 */
package com.caltetor.core.workers.form;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.caltetor.data.local.computed.projectone.FormData;
import com.caltetor.data.local.dao.projectone.FormDao;
import com.caltetor.data.remote.model.projectone.FormDataResponse;
import com.caltetor.data.remote.services.projectone.FormService;
import com.caltetor.data.workers.factory.ChildWorkerFactory;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;

import java.io.IOException;
import java.util.LinkedList;
import java.util.Queue;

import retrofit2.Response;

public class FetchFormDataWorker extends Worker {

    private static final String TAG = "FetchFormDataWorker";
    private Queue<Integer> tasks = new LinkedList<>();
    private static final String ACTION_FETCH_FORM_DATA = "com.ralrimex.gtacv3.services.form.action.ACTION_FETCH_FORM_DATA";
    /**
     * Action of the local broadcast sent at the end of saveFormData; receivers register for this
     * string through LocalBroadcastManager.
     */
    public static final String ACTION_FETCH_FORM_DATA_COMPLETED = "com.ralrimex.gtacv3.services.form.action.ACTION_FETCH_FORM_DATA_COMPLETED";

    FormService formService;
    FormDao formDao;

    @AssistedInject
    public FetchFormDataWorker(@Assisted @NonNull Context context, @Assisted WorkerParameters params, FormService formService, FormDao formDao) {
        super(context, params);
        this.formService = formService;
        this.formDao = formDao;
    }

    /**
     * The tags let callers observe or cancel this work by tag, and the CONNECTED constraint keeps
     * it queued until a network is available.
     */
    public static OneTimeWorkRequest getDefaultRequest() {
        return new OneTimeWorkRequest.Builder(FetchFormDataWorker.class)
                .addTag("BASE")
                .addTag("FORM")
                .addTag("FETCH_FORM_DATA")
                .setConstraints(new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build();
    }

    @NonNull
    @Override
    public Result doWork() {
        // The run attempt count starts at 0, so runs with counts 0 to 5 reach the server and the
        // seventh run fails without calling it.
        if (getRunAttemptCount() > 5)
            return Result.failure();
        try {
            tasks.add(0);
            tasks.add(1);
            // execute blocks until the reply arrives, which fits here because Worker.doWork runs
            // on a background thread.
            Response<FormDataResponse> response = formService.getFormData().execute();
            tasks.poll();
            if (response.isSuccessful() && response.body() != null) {
                if (response.body().getFormData() != null) {
                    saveFormData(response.body().getFormData());
                    return Result.success();
                }
            }
            // A non-2xx reply, an empty body or missing form data asks WorkManager to retry with
            // backoff, while an IOException ends the work as failed.
            return Result.retry();
        } catch (IOException e) {
            e.printStackTrace();
            return Result.failure();
        }
    }

    /**
     * A section is replaced only when present. A null section keeps its existing rows, while a
     * present one, even an empty list, first clears its table so no earlier rows survive the save.
     */
    private void saveFormData(FormData formData) {
        if (formData.getForms() != null) {
            formDao.deleteForms();
            formDao.saveForms(formData.getForms());
        }
        if (formData.getDetails() != null) {
            formDao.deleteFormDetails();
            formDao.saveFormDetails(formData.getDetails());
        }
        if (formData.getDropDownOptions() != null) {
            formDao.deleteFormDetailDropdownOptions();
            formDao.saveFormDetailDropdownOptions(formData.getDropDownOptions());
        }
        if (formData.getFields() != null) {
            formDao.deleteFormFields();
            formDao.saveFormFields(formData.getFields());
        }
        if (formData.getFieldTypes() != null) {
            formDao.deleteFormFieldTypes();
            formDao.saveFormFieldTypes(formData.getFieldTypes());
        }
        if (formData.getJobs() != null) {
            formDao.deleteFormDropdownJobs();
            formDao.saveFormDropdownJobs(formData.getJobs());
        }
        if (formData.getGeneralDetailLists() != null) {
            formDao.deleteGeneralDetailItems();
            formDao.saveGeneralDetailItems(formData.getGeneralDetailLists());
        }
        // Sent after every section has been handled, even when all of them were null.
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent(ACTION_FETCH_FORM_DATA_COMPLETED));
    }

    @AssistedFactory
    public interface Factory extends ChildWorkerFactory<FetchFormDataWorker> {

    }
}
