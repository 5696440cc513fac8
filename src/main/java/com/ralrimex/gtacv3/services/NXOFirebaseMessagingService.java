/*
 * Turns each incoming push message into one call on QmsNotificationHandler, passing two values
 * from the message's data payload.
 */
package com.ralrimex.gtacv3.services;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ralrimex.gtacv3.qmsnotification.QmsNotificationHandler;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

/**
 * Receives the push messages: a QMS one (data "type" and its JSON "message") goes to
 * QmsNotificationHandler.
 */
public class NXOFirebaseMessagingService extends FirebaseMessagingService {

    @Inject
    QmsNotificationHandler qmsNotificationHandler;

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so the handler field is set before the service can
        // deliver any message.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Every message goes to the handler, whatever its type; a missing "message" or "type" key
        // arrives as null from the data map.
        qmsNotificationHandler.handleNotification(this, remoteMessage.getData().get("message"), remoteMessage.getData().get("type"));
    }
}
