package com.caltetor.data.workers.factory;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/**
 * Makes one kind of worker; each worker's @AssistedFactory extends it with its own type.
 */
public interface ChildWorkerFactory<T extends ListenableWorker> {
    T create(Context context, WorkerParameters params);
}
