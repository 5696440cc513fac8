package com.ralrimex.gtacv3.services.updates;

import android.app.Activity;
import android.util.Log;

/**
 * Checks whether a newer version of the app is offered and reports it to the listener (the
 * update flow's activity result uses request code 300).
 */
public class UpdateManager {

    private static final String TAG = "UpdateManager";

    private final Activity activity;
    private final UpdateListener listener;

    public UpdateManager(Activity activity, UpdateListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * No in-app update service (Google Play's) is part of this build, so no update is ever
     * offered and the listener is not called.
     */
    public void getAppUpdates() {
        Log.i(TAG, "getAppUpdates: no update service for " + activity.getPackageName());
    }
}
