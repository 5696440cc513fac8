// Stands in for Google Analytics (play-services-analytics), whose implementation is not served here:
// the handler of uncaught exceptions that reports them (here: to the log) and then hands them to the
// handler it wraps.
package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

public class ExceptionReporter implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler originalHandler;

    public ExceptionReporter(Tracker tracker, Thread.UncaughtExceptionHandler originalHandler, Context context) {
        this.originalHandler = originalHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("ExceptionReporter", "Uncaught exception in " + thread.getName(), throwable);
        if (originalHandler != null) originalHandler.uncaughtException(thread, throwable);
    }
}
