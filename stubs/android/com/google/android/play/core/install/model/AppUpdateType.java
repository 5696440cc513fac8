// Stands in for Google Play's in-app update API (com.google.android.play:app-update, not served): the
// kinds of update flow.
package com.google.android.play.core.install.model;

public @interface AppUpdateType {
    int FLEXIBLE = 0;
    int IMMEDIATE = 1;
}
