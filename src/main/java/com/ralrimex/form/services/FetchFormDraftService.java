/*
 * IntentService that hands off to FetchFormDraftWorker.start; start launches it with an intent
 * that carries no extras.
 */
package com.ralrimex.form.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.caltetor.core.workers.form.FetchFormDraftWorker;

/**
 * Starts the download of the project's drafts (FetchFormDraftWorker), which broadcasts
 * ACTION_FETCH_FORM_DATA_DRAFT_COMPLETED when done.
 */
public class FetchFormDraftService extends IntentService {

    public FetchFormDraftService() {
        super("FetchFormDraftService");
    }

    public static void start(Context context) {
        context.startService(new Intent(context, FetchFormDraftService.class));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Runs on the IntentService's worker thread; the intent is not read, and the service stops
        // after this returns.
        FetchFormDraftWorker.start(this);
    }
}
