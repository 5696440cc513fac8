/*
 * Queues and sends one scanned asset to the server. getRequest packs the site id and the asset
 * JSON into the work input. doWork later reads them back and calls saveAsset with the full name of
 * the user signed in when the work runs, not when it was queued.
 */
package com.caltetor.core.workers.assetone;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.caltetor.data.remote.services.assetone.AssetService;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.workers.WorkerUtils;
import com.caltetor.data.workers.factory.ChildWorkerFactory;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;

/**
 * Saves an asset scanned at a site (qms/asset/saveAsset); data is the asset as JSON text.
 */
public class ScanAssetWorker extends Worker {

    private static final String KEY_SITE = "id_project_location";
    private static final String KEY_DATA = "data";
    private final AssetService assetService;

    @AssistedInject
    public ScanAssetWorker(@Assisted @NonNull Context context, @Assisted WorkerParameters params, AssetService assetService) {
        super(context, params);
        this.assetService = assetService;
    }

    public static OneTimeWorkRequest getRequest(long idProjectLocation, String data) {
        // The site id and the JSON text are the only input. A request queued without a site id
        // reads back as 0 in doWork.
        return WorkerUtils.request(ScanAssetWorker.class, "ASSET", "SCAN_ASSET", true)
                .setInputData(new Data.Builder().putLong(KEY_SITE, idProjectLocation).putString(KEY_DATA, data).build()).build();
    }

    @NonNull
    @Override
    public Result doWork() {
        // A null reply from WorkerUtils.send means the save did not go through, and the work ends
        // as failure, not success.
        return WorkerUtils.send(assetService.saveAsset(SessionManager.getInstance().getUser().getFullName(),
                getInputData().getLong(KEY_SITE, 0), getInputData().getString(KEY_DATA))) != null ? Result.success() : Result.failure();
    }

    @AssistedFactory
    public interface Factory extends ChildWorkerFactory<ScanAssetWorker> {
    }
}
