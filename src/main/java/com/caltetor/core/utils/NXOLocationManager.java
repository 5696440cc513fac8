package com.caltetor.core.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.caltetor.data.session.SessionManager;

/**
 * Keeps the device's latest location while resumed. resume() asks for the location permission
 * when it is missing and listens to the GPS and network providers; pause() stops listening. Each fix
 * is also the session's location.
 */
public class NXOLocationManager implements LocationListener {
    private static final int REQUEST_LOCATION_PERMISSION = 1101;
    private static final long MIN_TIME_MS = 10000L;

    public interface NXOLocationSuccessCallback {
        void onLocationRetrieved(Location location);
    }

    public interface NXOLocationErrorCallback {
        void onError(String error);
    }

    private final Activity activity;
    private final Fragment fragment;
    private Location location;

    public NXOLocationManager(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    /**
     * For a fragment the activity is looked up when needed, so it may be created before attach.
     */
    public NXOLocationManager(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    private Activity getActivity() {
        return activity != null ? activity : fragment.getActivity();
    }

    private boolean hasPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressWarnings("MissingPermission")
    public void resume() {
        Activity act = getActivity();
        if (act == null) {
            return;
        }
        if (!hasPermission(act)) {
            ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION_PERMISSION);
            return;
        }
        LocationManager manager = (LocationManager) act.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (manager.getAllProviders().contains(provider)) {
                manager.requestLocationUpdates(provider, MIN_TIME_MS, 0f, this, Looper.getMainLooper());
                onLocationChanged(manager.getLastKnownLocation(provider));
            }
        }
    }

    public void pause() {
        Activity act = getActivity();
        if (act != null) {
            ((LocationManager) act.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
        }
    }

    /**
     * The latest known location, or null when none is known yet.
     */
    public Location getLocation() {
        return location;
    }

    /**
     * Answers with the latest known location, or with an error when there is none (no permission
     * or no fix yet).
     */
    public void retrieveLastLocation(NXOLocationSuccessCallback successCallback, NXOLocationErrorCallback errorCallback) {
        if (location == null) {
            resume();
        }
        if (location != null) {
            successCallback.onLocationRetrieved(location);
        } else {
            errorCallback.onError("Location is not available");
        }
    }

    @Override
    public void onLocationChanged(Location newLocation) {
        // A newer fix, or the first one, replaces the kept location.
        if (newLocation != null && (location == null || newLocation.getTime() >= location.getTime())) {
            location = newLocation;
            SessionManager.getInstance().setLocation(newLocation);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, android.os.Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
