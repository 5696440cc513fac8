/*
 * Queries Google Play for the app's update state and maps it to UpdateListener calls. An install
 * already under way or finished is reported by its status; otherwise an available update starts
 * Play's update flow. The answer arrives later on the task's success listener; if the query fails,
 * the listener hears nothing.
 */
package com.ralrimex.gtacv3.services.updates;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Checks whether a newer version of the app is offered and reports it to the listener (the
 * update flow's activity result uses request code 300).
 */
public class UpdateManager {

    private static final String TAG = "UpdateManager";
    private static final int REQUEST_CODE_UPDATE = 300;

    private final Activity activity;
    private final UpdateListener listener;

    public UpdateManager(Activity activity, UpdateListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Asks Google Play's in-app update service; an update that only the immediate flow allows is
     * a forced one.
     */
    public void getAppUpdates() {
        // A new AppUpdateManager is made on every call; the lambda captures it to start the flow.
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(activity);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
            // Statuses without a case here, such as PENDING or INSTALLING, fall through to the
            // availability check.
            switch (info.installStatus()) {
                case InstallStatus.DOWNLOADING:
                    // Whole percent done: 25,000,000 of 100,000,000 bytes gives 100 * 25,000,000 /
                    // 100,000,000 = 25. The counts are long, so the multiply cannot overflow int,
                    // and a total of 0 reports 0 instead of dividing by zero.
                    listener.updateDownloadProgress(info.totalBytesToDownload() > 0 ? (int) (100 * info.bytesDownloaded() / info.totalBytesToDownload()) : 0);
                    return;
                case InstallStatus.DOWNLOADED:
                    listener.updateDownloadCompleted();
                    return;
                case InstallStatus.FAILED:
                    listener.updateDownloadFailed();
                    return;
                case InstallStatus.CANCELED:
                    listener.updateWasPreviouslyCanceled();
                    return;
            }
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // Example: an update allowing only IMMEDIATE gives forceUpdate true and the
                // immediate flow; one allowing FLEXIBLE gives false.
                boolean forceUpdate = !info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE);
                listener.updateAvailable(forceUpdate);
                try {
                    appUpdateManager.startUpdateFlowForResult(info, forceUpdate ? AppUpdateType.IMMEDIATE : AppUpdateType.FLEXIBLE, activity, REQUEST_CODE_UPDATE);
                } catch (IntentSender.SendIntentException e) {
                    Log.e(TAG, "getAppUpdates: the update flow did not start", e);
                    // updateAvailable has already been called, so one check can reach the listener
                    // twice.
                    listener.updateDownloadFailed();
                }
            }
        });
    }
}
