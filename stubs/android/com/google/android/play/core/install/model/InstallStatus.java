// Stands in for Google Play's in-app update API (com.google.android.play:app-update, not served): the
// values of AppUpdateInfo.installStatus() the app reads.
package com.google.android.play.core.install.model;

public @interface InstallStatus {
    int UNKNOWN = 0;
    int DOWNLOADING = 2;
    int FAILED = 5;
    int CANCELED = 6;
    int DOWNLOADED = 11;
}
