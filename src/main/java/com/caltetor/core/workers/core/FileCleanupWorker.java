/*
 * Walks the cache folder and its subfolders and deletes each file last changed more than seven
 * days before the run. Folders are entered but never deleted, and the work always reports success.
 */
package com.caltetor.core.workers.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.caltetor.data.workers.factory.ChildWorkerFactory;

import java.io.File;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;

/**
 * Deletes the app's temporary files (the cache folder, e.g. compressed photos) older than a week.
 */
public class FileCleanupWorker extends Worker {

    /**
     * Seven days in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000, computed as a long.
     */
    private static final long MAX_AGE = 7L * 24 * 60 * 60 * 1000;

    @AssistedInject
    public FileCleanupWorker(@Assisted @NonNull Context context, @Assisted WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        // The cutoff is computed once, so every file in the tree is judged against the same
        // instant.
        clean(getApplicationContext().getCacheDir(), System.currentTimeMillis() - MAX_AGE);
        return Result.success();
    }

    private static void clean(File dir, long before) {
        File[] files = dir.listFiles();
        // listFiles gives null when the path is not a folder or cannot be read, and that folder is
        // then skipped.
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) clean(file, before);
            else if (file.lastModified() < before) file.delete();
        }
    }

    @AssistedFactory
    public interface Factory extends ChildWorkerFactory<FileCleanupWorker> {
    }
}
