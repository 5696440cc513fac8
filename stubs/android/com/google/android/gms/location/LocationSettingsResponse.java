// Stands in for the fused location provider of Google Play services (play-services-location), see
// LocationServices: the answer of a settings check that passed.
package com.google.android.gms.location;

public class LocationSettingsResponse {
}
