// Stands in for the in-house Okta sign-in wrapper (com.caltetor.sso.okta), which is not in the tree
// and needs Okta's sign-in service. It signs in one fixed test user, TEST_EMAIL, with an access token
// made on the device. (The app's Okta sign-in is switched off; the replacement server's seed data has
// no such user.) Results are posted to the main thread, as the service's would be.
package com.caltetor.sso.okta;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class OktaNXO {

    public static final String TEST_EMAIL = "okta.tester@example.com";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Neither the configuration resource nor the flag is read: there is no Okta domain to configure. */
    public OktaNXO(Context context, int configResId, boolean flag) {
    }

    public void login(OktaLoginCallback callback) {
        OktaUser user = new OktaUser(TEST_EMAIL, "Okta", "Tester", "okta-test-" + UUID.randomUUID());
        mainHandler.post(() -> callback.onSuccessOktaLogin(user));
    }

    public void logout(OktaLoginCallback callback) {
        mainHandler.post(callback::onLogout);
    }

    /** Tokens made here do not expire, so there is nothing to refresh. */
    public void refreshOktaToken() {
    }
}
