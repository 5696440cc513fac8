package com.ralrimex.gtacv3.notification;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ralrimex.gtacv3.qmsnotification.QmsNotificationHandler;

import java.util.Map;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

/**
 * Receives the app's push messages. A message's data carries its kind under "type" (for example
 * checklistitemapproval) and its JSON payload under "message"; QMS messages go to
 * QmsNotificationHandler, which ignores any other kind.
 */
public class PushMessagingService extends FirebaseMessagingService {

    @Inject
    QmsNotificationHandler qmsNotificationHandler;

    @Override
    public void onCreate() {
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        if (data != null) {
            qmsNotificationHandler.handleNotification(this, data.get("message"), data.get("type"));
        }
    }
}
