/*
 * The static methods build and queue the request, and doWork runs later under WorkManager. The
 * check-in travels as JSON text of ProjectLocationAccess under KEY_ACCESS, written and read back
 * with the shared Gson instance. All requests share one unique work name, so they queue behind
 * each other.
 */
package com.caltetor.data.workers.qms;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.caltetor.data.local.computed.projectone.ProjectLocationAccess;
import com.caltetor.data.remote.services.projectone.QMSService;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.utils.NXOGsonUtils;
import com.caltetor.data.workers.WorkerUtils;
import com.caltetor.data.workers.factory.ChildWorkerFactory;

import java.util.List;
import java.util.TimeZone;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;

/**
 * Sends a check-in or check-out at a site (checkInOrOut) and, once the server accepts it, makes it
 * the session's current one. The requests run one after the other, in the order they were made.
 */
public class LocationAccessWorker extends Worker {

    /**
     * Serves both as the unique work name and as the action tag, so getWorkInfo and tag-based
     * queries see the same requests.
     */
    private static final String WORK_NAME = "LOCATION_ACCESS";
    private static final String KEY_ACCESS = "access";
    private final QMSService qmsService;

    @AssistedInject
    public LocationAccessWorker(@Assisted @NonNull Context context, @Assisted WorkerParameters params, QMSService qmsService) {
        super(context, params);
        this.qmsService = qmsService;
    }

    /**
     * Passing true adds the network constraint, so the request waits for a connection. The JSON
     * stored here must deserialize back into ProjectLocationAccess in doWork.
     */
    public static OneTimeWorkRequest generateWork(ProjectLocationAccess locationAccess) {
        return WorkerUtils.request(LocationAccessWorker.class, "QMS", WORK_NAME, true)
                .setInputData(new Data.Builder().putString(KEY_ACCESS, NXOGsonUtils.getInstance().toJson(locationAccess)).build()).build();
    }

    public static void enqueue(Context context, OneTimeWorkRequest request) {
        // APPEND_OR_REPLACE chains a new request after any pending ones; if that chain has already
        // failed or been cancelled, a fresh chain is started instead of inheriting the failure.
        WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.APPEND_OR_REPLACE, request);
    }

    public static LiveData<List<WorkInfo>> getWorkInfo(Context context) {
        return WorkManager.getInstance(context).getWorkInfosForUniqueWorkLiveData(WORK_NAME);
    }

    @NonNull
    @Override
    public Result doWork() {
        ProjectLocationAccess access = NXOGsonUtils.getInstance().fromJson(getInputData().getString(KEY_ACCESS), ProjectLocationAccess.class);
        // The time zone is the device's zone when the work runs, which is not necessarily the zone
        // when the check-in was made.
        if (WorkerUtils.send(qmsService.checkInOrOut(access.getIdProjectLocation(), access.getAccess(), access.getLastUpdatedBy(),
                access.getLastUpdated(), access.getLatitude(), access.getLongitude(), TimeZone.getDefault().getID())) == null) {
            // Failure is final for this request, and any request already appended behind it in the
            // chain fails too.
            return Result.failure();
        }
        // The session changes only after the server has accepted the request.
        SessionManager.getInstance().setCurrentCheckIn(access);
        return Result.success();
    }

    @AssistedFactory
    public interface Factory extends ChildWorkerFactory<LocationAccessWorker> {
    }
}
