/*
 * Fetches prequalification values form by form and swaps them into the database in one step.
 * doWork first picks form ids from the project's stored forms. It then sends one request per form
 * covering all the sites and tags each returned row with the form it asked for. Only when every
 * request has succeeded does it delete the old rows for those sites and forms and save the new
 * ones.
 */
package com.caltetor.core.workers.form;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.caltetor.data.local.dao.projectone.FormDao;
import com.caltetor.data.local.entity.projectone.Form;
import com.caltetor.data.local.entity.projectone.PrequalFormSiteData;
import com.caltetor.data.remote.model.projectone.PrequalFormSiteDataResponse;
import com.caltetor.data.remote.services.projectone.FormService;
import com.caltetor.data.workers.WorkerUtils;
import com.caltetor.data.workers.factory.ChildWorkerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;

/**
 * Replaces the stored prequalification values of the given sites: for the given form, or with
 * idForm 0 for every prequal or prepopulated form of the project. Each row is kept under the
 * form it was asked for, as the form screen reads them.
 */
public class FetchPrequalFormSiteDataWorker extends Worker {

    private static final String KEY_ID_PROJECT = "id_project";
    private static final String KEY_SITES = "id_project_location";
    private static final String KEY_ID_FORM = "id_form";
    private final FormService formService;
    private final FormDao formDao;

    @AssistedInject
    public FetchPrequalFormSiteDataWorker(@Assisted @NonNull Context context, @Assisted WorkerParameters params, FormService formService, FormDao formDao) {
        super(context, params);
        this.formService = formService;
        this.formDao = formDao;
    }

    /**
     * Sites are stored as a long array, because Data holds primitive arrays but not lists.
     */
    public static OneTimeWorkRequest getDefaultRequest(int idProject, List<Long> projectLocations, int idForm) {
        return WorkerUtils.request(FetchPrequalFormSiteDataWorker.class, "FORM", "FETCH_PREQUAL_SITE_DATA", true)
                .setInputData(new Data.Builder().putInt(KEY_ID_PROJECT, idProject).putInt(KEY_ID_FORM, idForm)
                        .putLongArray(KEY_SITES, WorkerUtils.toArray(projectLocations)).build())
                .build();
    }

    @NonNull
    @Override
    public Result doWork() {
        int idProject = getInputData().getInt(KEY_ID_PROJECT, 0);
        int idForm = getInputData().getInt(KEY_ID_FORM, 0);
        long[] sites = getInputData().getLongArray(KEY_SITES);
        List<Integer> forms = new ArrayList<>();
        for (Form form : formDao.getForms(idProject)) {
            // With idForm above 0, only that form is taken, and only if it is among the project's
            // stored forms; otherwise forms needing prequal or prepopulation are taken. If nothing
            // matches, no request is sent, and the delete and save run with empty lists.
            if (idForm > 0 ? form.getIdForm() == idForm : form.isPrequalForm() || form.isPrepopulateEnabled()) {
                forms.add(form.getIdForm());
            }
        }
        List<PrequalFormSiteData> rows = new ArrayList<>();
        for (int id : forms) {
            // The sites go as Arrays.toString text, so sites 12 and 34 are sent as "[12, 34]".
            PrequalFormSiteDataResponse body = WorkerUtils.send(formService.getProjectLocations(idProject, Arrays.toString(sites), id));
            if (body == null || body.getPrequal() == null) {
                // Returning here leaves the stored rows unchanged, because the delete comes after
                // the loop. Rows gathered for earlier forms are dropped.
                return Result.failure();
            }
            for (PrequalFormSiteData row : body.getPrequal()) {
                row.setIdForm(id);
                rows.add(row);
            }
        }
        formDao.deletePrequalFormSiteData(sites, forms);
        formDao.savePrequalFormSiteData(rows);
        return Result.success();
    }

    @AssistedFactory
    public interface Factory extends ChildWorkerFactory<FetchPrequalFormSiteDataWorker> {
    }
}
