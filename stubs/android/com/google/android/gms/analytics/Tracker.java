// Stands in for Google Analytics (play-services-analytics), whose implementation is not served here:
// a tracker, see GoogleAnalytics.
package com.google.android.gms.analytics;

public class Tracker {

    Tracker() {
    }
}
