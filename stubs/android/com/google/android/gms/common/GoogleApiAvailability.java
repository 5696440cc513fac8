// Stands in for GoogleApiAvailability of play-services-base. The served class is on the class path,
// but it needs the Google Play services app and a play-services version tag in the manifest, which
// Robolectric and this build lack, so it reports the services missing (or throws). This class has the
// same name and comes first on the class path; it reports Google Play services available.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleApiAvailability {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    // Nothing to resolve (SupportMapFragment asks when it cannot load the map).
    public android.content.Intent getErrorResolutionIntent(Context context, int errorCode, String trackingSource) {
        return null;
    }

    public Task<Void> makeGooglePlayServicesAvailable(Activity activity) {
        return Tasks.forResult(null);
    }
}
