// Stands in for the fused location provider of Google Play services (play-services-location), which
// is not on the class path and needs the Play services app: the entry point to the location and
// settings clients, which work on Android's own LocationManager.
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
