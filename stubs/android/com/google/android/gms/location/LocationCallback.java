// Stands in for the fused location provider of Google Play services (play-services-location), see
// LocationServices: hears location updates.
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
