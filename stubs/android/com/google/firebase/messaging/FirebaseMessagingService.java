// Stands in for Firebase Cloud Messaging (firebase-messaging), see FirebaseMessaging: the service
// that push messages and new tokens are handed to. Nothing delivers them here except a caller (a
// test) that calls onMessageReceived itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
