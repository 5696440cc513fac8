// Stands in for Google Play's in-app update API (com.google.android.play:app-update, not served; the
// service needs the Play Store app): gives the stand-in update manager.
package com.google.android.play.core.appupdate;

import android.content.Context;

public class AppUpdateManagerFactory {

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }
}
