/*
 * Downloads the layout options of one project and swaps them into the local database. The reply is
 * checked before anything is deleted. A failed call or a reply without a list therefore leaves the
 * stored options untouched. Only after that check are the stored options deleted and the new list
 * saved.
 */
package com.caltetor.core.workers.form;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.caltetor.data.local.dao.projectone.FormDao;
import com.caltetor.data.remote.model.projectone.LayoutDistractorResponse;
import com.caltetor.data.remote.services.projectone.FormService;
import com.caltetor.data.workers.WorkerUtils;
import com.caltetor.data.workers.factory.ChildWorkerFactory;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;

/**
 * Replaces the stored layout options with the project's ones from the server.
 */
public class FetchLayoutDistractorWorker extends Worker {

    private static final String KEY_ID_PROJECT = "id_project";
    private final FormService formService;
    private final FormDao formDao;

    @AssistedInject
    public FetchLayoutDistractorWorker(@Assisted @NonNull Context context, @Assisted WorkerParameters params, FormService formService, FormDao formDao) {
        super(context, params);
        this.formService = formService;
        this.formDao = formDao;
    }

    public static OneTimeWorkRequest getDefaultRequest(int idProject) {
        return WorkerUtils.request(FetchLayoutDistractorWorker.class, "FORM", "FETCH_LAYOUT_DISTRACTOR", true)
                .setInputData(new Data.Builder().putInt(KEY_ID_PROJECT, idProject).build()).build();
    }

    @NonNull
    @Override
    public Result doWork() {
        // A request built without a project id asks for project 0.
        LayoutDistractorResponse body = WorkerUtils.send(formService.getFormLayoutDistractor(getInputData().getInt(KEY_ID_PROJECT, 0)));
        if (body == null || body.getLayoutDistractors() == null) {
            return Result.failure();
        }
        // An empty list from the server passes the check above, so the stored options are deleted
        // and nothing is saved in their place.
        formDao.deleteLayoutDistractors();
        formDao.saveLayoutDistractors(body.getLayoutDistractors());
        return Result.success();
    }

    @AssistedFactory
    public interface Factory extends ChildWorkerFactory<FetchLayoutDistractorWorker> {
    }
}
