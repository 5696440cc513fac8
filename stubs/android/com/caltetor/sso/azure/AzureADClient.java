// Stands in for the in-house Azure AD sign-in wrapper (com.caltetor.sso.azure, over Microsoft's
// identity library), which is not in the tree and needs Microsoft's sign-in service. It signs in one
// fixed test account, TEST_EMAIL, with id-token-like claims and an access token made on the device.
// The replacement server's auth/sso accepts it only because its seed data registers that email for
// single sign-on. Results are posted to the main thread, as the service's would be.
package com.caltetor.sso.azure;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AzureADClient {

    public static final String TEST_EMAIL = "azure.tester@example.com";

    public interface AzureLoginCallback {
        void success(AzureAccount account);

        void failed(NXOAzureException exception);
    }

    public interface AzureLogoutCallback {
        void onLoggedOut();

        void failed(NXOAzureException exception);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String clientId;

    /** The configuration resource is not read: there is no tenant to configure. */
    public AzureADClient(Context context, int configResId, String clientId) {
        this.clientId = clientId;
    }

    /** The stand-in keeps no account between sign-ins, so there is nothing to load. */
    public void loadAccount() {
    }

    public void login(AzureLoginCallback callback) {
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("aud", clientId);
        claims.put("iat", now);
        claims.put("exp", now + 3600);
        claims.put("oid", UUID.nameUUIDFromBytes(TEST_EMAIL.getBytes()).toString());
        claims.put("name", "Azure Tester");
        claims.put("given_name", "Azure");
        claims.put("family_name", "Tester");
        claims.put("email", TEST_EMAIL);
        claims.put("preferred_username", TEST_EMAIL);
        AzureAccount account = new AzureAccount(claims, "azure-test-" + UUID.randomUUID());
        mainHandler.post(() -> callback.success(account));
    }

    public void logout(AzureLogoutCallback callback) {
        mainHandler.post(callback::onLoggedOut);
    }
}
