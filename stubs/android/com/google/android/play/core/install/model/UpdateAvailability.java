// Stands in for Google Play's in-app update API (com.google.android.play:app-update, not served): the
// values of AppUpdateInfo.updateAvailability() the app reads.
package com.google.android.play.core.install.model;

public @interface UpdateAvailability {
    int UPDATE_NOT_AVAILABLE = 1;
    int UPDATE_AVAILABLE = 2;
}
