/*
 * IntentService whose single job is to enqueue FetchFormDataWorker's default request with
 * WorkManager; start launches it with an intent carrying no extras.
 */
package com.ralrimex.form.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.work.WorkManager;

import com.caltetor.core.workers.form.FetchFormDataWorker;

/**
 * Starts the download of the form definitions (FetchFormDataWorker), which broadcasts
 * ACTION_FETCH_FORM_DATA_COMPLETED when done.
 */
public class FetchFormDataService extends IntentService {

    public FetchFormDataService() {
        super("FetchFormDataService");
    }

    public static void start(Context context) {
        context.startService(new Intent(context, FetchFormDataService.class));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The intent is not read; the service stops once the enqueue returns, and the fetch itself
        // runs under WorkManager.
        WorkManager.getInstance(this).enqueue(FetchFormDataWorker.getDefaultRequest());
    }
}
