// Stands in for Google Analytics (play-services-analytics), whose implementation is not served here:
// the service that hands out trackers. Nothing is sent anywhere.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    /** A tracker for a tracking id. */
    public Tracker newTracker(String trackingId) {
        return new Tracker();
    }

    /** A tracker for an XML tracker configuration resource. */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
