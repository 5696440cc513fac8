package com.caltetor.data.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Shows the app's notifications on its one channel; a tap opens the given intent.
 */
public class NotificationUtils {

    private static final String CHANNEL_ID = "nxo_notifications";

    private final Context context;

    public NotificationUtils(Context context) {
        this.context = context;
    }

    /**
     * Creates the channel when the platform has channels (API 26+) and returns its id.
     */
    public static String getNotificationChannelId(Context context) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
        return CHANNEL_ID;
    }

    /**
     * timeStamp is the time of the message in epoch milliseconds, as text.
     */
    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent) {
        show(builder(title, message, timeStamp, intent).setStyle(new NotificationCompat.BigTextStyle().bigText(message)));
    }

    /**
     * Same, with the picture at imageUrl; it is downloaded here, so call this off the main thread.
     * Without the picture the notification is shown as text.
     */
    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent, String imageUrl) {
        Bitmap bitmap = null;
        try (InputStream in = new URL(imageUrl).openStream()) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            showNotificationMessage(title, message, timeStamp, intent);
        } else {
            show(builder(title, message, timeStamp, intent).setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap)));
        }
    }

    private NotificationCompat.Builder builder(String title, String message, String timeStamp, Intent intent) {
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(context, getNotificationChannelId(context))
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(message)
                .setWhen(Long.parseLong(timeStamp))
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
    }

    private void show(NotificationCompat.Builder builder) {
        NotificationManagerCompat.from(context).notify((int) System.currentTimeMillis(), builder.build());
    }
}
