// Stands in for Firebase Cloud Messaging (firebase-messaging), which needs Google's servers and a
// configured Firebase app: the device's push token is made on the device (random) the first time it
// is asked for and kept for the life of the process. No push message arrives from outside.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private String token;

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** Completes with the token; listeners added without an executor hear it on the main thread. */
    public synchronized Task<String> getToken() {
        if (token == null) {
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            StringBuilder hex = new StringBuilder("device-");
            for (byte b : bytes) hex.append(String.format("%02x", b));
            token = hex.toString();
        }
        return Tasks.forResult(token);
    }
}
