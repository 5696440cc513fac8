/*
 * Writes error messages to the Android log under the caller's tag.
 */
package com.caltetor.data.utils;

import android.util.Log;

public class NXOLogger {

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
