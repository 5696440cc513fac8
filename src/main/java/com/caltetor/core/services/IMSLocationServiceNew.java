/*
 * Reports device positions to the server through AuthService.updateLocation. onCreate builds the
 * location request from the session interval and gets the fused client. onStartCommand subscribes
 * the callback only for ACTION_START_TRACKING, and onDestroy unsubscribes. The callback filters
 * positions by distance from lastReported, and report stores each one in the session before
 * sending it.
 */
package com.caltetor.core.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.caltetor.data.remote.model.taskone.LocationUpdateResponse;
import com.caltetor.data.remote.services.AuthService;
import com.caltetor.data.session.SessionManager;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Location tracking of the field user: while started, it follows the device location at the
 * interval the session sets and reports to the server (auth/updateLocation) each position that
 * lies at least the session's distance from the last one reported.
 */
public class IMSLocationServiceNew extends Service {
    /**
     * Only an intent with this action starts updates. A system restart with a null intent
     * subscribes nothing.
     */
    public static final String ACTION_START_TRACKING = "com.caltetor.core.services.action.START_TRACKING";

    @Inject
    AuthService authService;

    private final IBinder binder = new LocationBinder();
    private FusedLocationProviderClient locationClient;
    private LocationRequest locationRequest;
    /**
     * The last position handed to report. It is null at start and after a failed send, which lets
     * the next fix through.
     */
    private Location lastReported;

    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult result) {
            Location location = result.getLastLocation();
            // The first fix is always reported. Later fixes are reported only if they lie at least
            // the session distance, in metres as distanceTo measures, from the last reported one.
            if (location != null && (lastReported == null
                    || lastReported.distanceTo(location) >= SessionManager.getInstance().getLocationUpdateDistanceInterval())) {
                report(location);
            }
        }
    };

    public class LocationBinder extends Binder {
        public IMSLocationServiceNew getService() {
            return IMSLocationServiceNew.this;
        }
    }

    /**
     * Starts tracking, or stops the service when start is false.
     */
    public static void startActionLocationTracking(Context context, boolean start) {
        if (start) {
            context.startService(new Intent(context, IMSLocationServiceNew.class).setAction(ACTION_START_TRACKING));
        } else {
            // Stopping destroys the service unless something is still bound, in which case
            // onDestroy waits for the last unbind.
            stop(context);
        }
    }

    public static void bind(Context context, ServiceConnection connection) {
        // BIND_AUTO_CREATE creates the service if needed. A service that is only bound never
        // receives ACTION_START_TRACKING, so it does not track.
        context.bindService(new Intent(context, IMSLocationServiceNew.class), connection, Context.BIND_AUTO_CREATE);
    }

    public static void unbind(Context context, ServiceConnection connection) {
        context.unbindService(connection);
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, IMSLocationServiceNew.class));
    }

    @Override
    public void onCreate() {
        AndroidInjection.inject(this);
        super.onCreate();
        // The session gives the interval in seconds; without one, every five minutes.
        int seconds = SessionManager.getInstance().getLocationUpdateTimeInterval();
        // Example: a session value of 30 gives 30000 ms, and 0 or a negative value gives 300000
        // ms. The fastest interval is half, so 15000 ms for 30.
        long interval = (seconds > 0 ? seconds : 300) * 1000L;
        locationRequest = LocationRequest.create()
                .setInterval(interval)
                .setFastestInterval(interval / 2)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationClient = LocationServices.getFusedLocationProviderClient(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_START_TRACKING.equals(intent.getAction())) {
            // Fixes arrive on the main looper, as Retrofit callbacks do on Android, so
            // lastReported is changed only on the main thread.
            locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Removing the same callback object stops the updates requested in onStartCommand.
        locationClient.removeLocationUpdates(locationCallback);
        super.onDestroy();
    }

    public LocationRequest getLocationRequest() {
        return locationRequest;
    }

    private void report(Location location) {
        // Set before the send completes, so the next fix is measured from this one even while the
        // request is still pending.
        lastReported = location;
        SessionManager.getInstance().setLocation(location);
        Map<String, String> params = new HashMap<>();
        params.put("latitude", String.valueOf(location.getLatitude()));
        params.put("longitude", String.valueOf(location.getLongitude()));
        authService.updateLocation(params).enqueue(new Callback<LocationUpdateResponse>() {
            @Override
            public void onResponse(Call<LocationUpdateResponse> call, Response<LocationUpdateResponse> response) {
            }

            @Override
            public void onFailure(Call<LocationUpdateResponse> call, Throwable t) {
                // the next position is reported again
                lastReported = null;
            }
        });
    }
}
