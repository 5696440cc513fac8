package com.caltetor.core.ui;

import android.location.Location;

import com.caltetor.core.utils.NXOLocationManager;

/**
 * Implemented by a host activity that owns the location manager its fragments use.
 */
public interface LocationRequestCallback {
    void requestForLocation();

    void retrieveLastLocation(NXOLocationManager.NXOLocationSuccessCallback successCallback,
                              NXOLocationManager.NXOLocationErrorCallback errorCallback);

    Location getNXOLocation();
}
