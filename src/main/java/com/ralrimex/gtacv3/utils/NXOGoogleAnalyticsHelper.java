package com.ralrimex.gtacv3.utils;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.analytics.Tracker;
import com.ralrimex.gtacv3.Ralrimex;

/**
 * Google Analytics settings of the app. Tracking is on only when a tracking id is configured.
 */
public class NXOGoogleAnalyticsHelper {

    private static final String TAG = "NXOGoogleAnalytics";

    /**
     * The GA tracking id; this build has none, so nothing is tracked.
     */
    private static final String TRACKING_ID = "";

    public static boolean hasGAConfig() {
        return !TextUtils.isEmpty(TRACKING_ID);
    }

    public static String getConfig() {
        return TRACKING_ID;
    }

    /**
     * Records that a screen was shown, when analytics is configured.
     */
    public static void trackPageView(String page) {
        Tracker tracker = Ralrimex.getInstance() == null ? null : Ralrimex.getInstance().getDefaultTracker();
        if (tracker != null) {
            Log.i(TAG, "page view: " + page);
        }
    }
}
