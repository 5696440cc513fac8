/*
 * Fetches the details of a list of sites in one request and stores each site's record as a lookup
 * table. The reply's site objects arrive as raw JSON. Each is turned into a GdLookupTable through
 * the shared Gson instance, and the whole list is saved at once.
 */
package com.caltetor.core.workers.form;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.caltetor.data.local.dao.projectone.FormDao;
import com.caltetor.data.local.entity.projectone.GdLookupTable;
import com.caltetor.data.remote.model.projectone.SiteDetailResponse;
import com.caltetor.data.remote.services.projectone.FormService;
import com.caltetor.data.utils.NXOGsonUtils;
import com.caltetor.data.workers.WorkerUtils;
import com.caltetor.data.workers.factory.ChildWorkerFactory;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;

/**
 * Loads the details of the given sites and keeps each site's lookup table (the options a form
 * offers for the site) for offline use.
 */
public class FetchSiteDetailsWorker extends Worker {

    private static final String KEY_ID_PROJECT = "id_project";
    private static final String KEY_SITES = "id_project_location";
    private final FormService formService;
    private final FormDao formDao;

    @AssistedInject
    public FetchSiteDetailsWorker(@Assisted @NonNull Context context, @Assisted WorkerParameters params, FormService formService, FormDao formDao) {
        super(context, params);
        this.formService = formService;
        this.formDao = formDao;
    }

    public static OneTimeWorkRequest getDefaultRequest(int idProject, List<Long> siteIds) {
        // The site ids are kept as a long array, a form the work input Data can hold.
        return WorkerUtils.request(FetchSiteDetailsWorker.class, "FORM", "FETCH_SITE_DETAILS", true)
                .setInputData(new Data.Builder().putInt(KEY_ID_PROJECT, idProject).putLongArray(KEY_SITES, WorkerUtils.toArray(siteIds)).build())
                .build();
    }

    @NonNull
    @Override
    public Result doWork() {
        SiteDetailResponse body = WorkerUtils.send(formService.getSiteDetails(getInputData().getInt(KEY_ID_PROJECT, 0),
                Arrays.toString(getInputData().getLongArray(KEY_SITES))));
        if (body == null || body.getSiteDetails() == null) {
            return Result.failure();
        }
        List<GdLookupTable> tables = new ArrayList<>();
        for (JsonObject site : body.getSiteDetails()) {
            // Each JSON object is written to text and parsed again, so its keys are matched to
            // GdLookupTable fields by the shared Gson settings.
            tables.add(NXOGsonUtils.getInstance().fromJson(site.toString(), GdLookupTable.class));
        }
        // No delete runs before this save. A failed call or a reply without site details returns
        // above and saves nothing.
        formDao.saveLookupTables(tables);
        return Result.success();
    }

    @AssistedFactory
    public interface Factory extends ChildWorkerFactory<FetchSiteDetailsWorker> {
    }
}
