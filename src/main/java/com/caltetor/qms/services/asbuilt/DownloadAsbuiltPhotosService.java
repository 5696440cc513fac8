/*
 * Downloads every as-built photo that the DAO reports as online, one at a time, and saves each one
 * locally as a JPEG while running as a foreground service. The static start method sends the
 * action intent. onStartCommand then shows the notification and checks connectivity, and a
 * background DAO query fills the shared queue. After that, checkForRemainingDownloads polls one
 * photo, and every outcome of that photo's Glide load calls back into it. The queue is only
 * touched from Glide callbacks and AsyncTask post-execute methods, which both run on the main
 * thread. Once the queue is empty, a local broadcast announces completion and the service stops
 * itself.
 */
package com.caltetor.qms.services.asbuilt;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.caltetor.core.utils.ConnectivityUtils;
import com.caltetor.data.local.dao.projectone.QMSDao;
import com.caltetor.data.local.entity.projectone.AsbuiltPhoto;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.utils.NotificationUtils;
import com.caltetor.qms.R;

import dagger.android.AndroidInjection;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import javax.inject.Inject;

public class DownloadAsbuiltPhotosService extends Service {

    private static final String TAG = DownloadAsbuiltPhotosService.class.getSimpleName();

    /**
     * Notification id passed to startForeground. Any other code that wants to update or cancel
     * this service's notification has to use the same id.
     */
    public static final int foregroundNotificationId = 101113;
    /**
     * Built from the canonical class name, so no other class's action can match it. onStartCommand
     * compares against it ignoring case.
     */
    private static final String ACTION_DOWNLOAD_ASBUILT_PHOTOS =
            DownloadAsbuiltPhotosService.class.getCanonicalName() + ".ACTION_DOWNLOAD_ASBUILT_PHOTOS";

    @Inject
    QMSDao qmsDao;

    private Handler handler;
    /**
     * Photos still waiting to download. startDownload fills it, and each finished, failed or
     * null-result download takes the next item with poll.
     */
    private Queue<AsbuiltPhoto> photoDownloadItems;
    private NotificationUtils notificationUtils;

    public DownloadAsbuiltPhotosService() {
        // Created in the constructor, so the queue already exists before any command arrives.
        photoDownloadItems = new LinkedList<>();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so qmsDao is set before any command can reach the
        // download code.
        AndroidInjection.inject(this);
        super.onCreate();
        notificationUtils = new NotificationUtils(getApplicationContext());
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startID) {
        super.onStartCommand(intent, flags, startID);

        if (intent != null) {
            // Only intents carrying the download action start work. A null intent or any other
            // action does nothing.
            if (ACTION_DOWNLOAD_ASBUILT_PHOTOS.equalsIgnoreCase(intent.getAction())) {
                // Tapping the notification fires this PendingIntent, which opens an activity
                // through the given action string with request code 0 and no flags.
                Intent startIntent = new Intent("com.ralrimex.gtacv3.ui.main.MainActivity");
                PendingIntent pdfIntent = PendingIntent.getActivity(this, 0, startIntent, 0);

                String text = getString(R.string.asbuilt_photo_downloading);
                String tickerText = getString(R.string.asbuilt_photo_downloading_ticker_text);
                Notification notification = new NotificationCompat.Builder(this,
                        NotificationUtils.getNotificationChannelId(getApplicationContext()))
                        .setContentTitle(text)
                        .setContentText(text)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentIntent(pdfIntent)
                        .setTicker(tickerText)
                        .build();

                // Promotes the service to the foreground before any download begins, so it can
                // keep running through a long queue.
                startForeground(foregroundNotificationId, notification);

                handleActionSyncForm();


            }
        }

        // Not restarted after being killed; a restart would carry a null intent and start no work.
        return START_NOT_STICKY;
    }

    private void handleActionSyncForm() {
        Log.e(TAG, "handleActionSyncForm: ");

        // When offline, the service stops right away without sending the completion broadcast.
        // Receivers waiting for that broadcast get nothing in this case.
        if (!ConnectivityUtils.isOnline(getApplicationContext())) {
            stopSelf();
            return;
        }

        startDownloadingProcess();

    }

    private void startDownloadingProcess() {
        Log.e(TAG, "startDownloadingProcess: ");

        // The DAO query runs on the AsyncTask background thread, and onPostExecute passes the
        // result back on the main thread.
        new AsyncTask<Void, Void, List<AsbuiltPhoto>>() {
            @Override
            protected List<AsbuiltPhoto> doInBackground(Void... voids) {
                return qmsDao.getOnlineAsbuiltPhotos();
            }

            @Override
            protected void onPostExecute(List<AsbuiltPhoto> items) {
                // A null or empty result ends the sync at once through the normal completion path,
                // so the broadcast is still sent.
                if (items != null && items.size() > 0) {
                    startDownload(items);
                } else {
                    onSyncCompleted(true);
                }
            }
        }.execute();
    }

    /**
     * Appends every item and then starts exactly one download. Later downloads are started only by
     * the callbacks of the one before, so two never run at the same time.
     */
    private void startDownload(List<AsbuiltPhoto> items) {
        for (AsbuiltPhoto item : items) {
            photoDownloadItems.add(item);
        }

        checkForRemainingDownloads();
    }

    /**
     * With three queued photos, the first is polled here. Its callback polls the second, then the
     * third. The fourth call finds the queue empty and completes the sync.
     */
    private void checkForRemainingDownloads() {
        if (photoDownloadItems.isEmpty()) {
            onSyncCompleted(true);
        } else {
            downloadPhoto(photoDownloadItems.poll());
        }
    }

    private void downloadPhoto(AsbuiltPhoto photo) {
        Log.e(TAG, "downloadPhoto: ");

        // The URL is the viewer endpoint joined directly to the photo path, with no separator
        // added. The loaded image is decoded as a Bitmap.
        Glide.with(getApplicationContext())
                .asBitmap()
                .load(SessionManager.getInstance().getViewerEndpoint() + photo.getPath())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Log.e(TAG, "onResourceReady: ");

                        if (resource != null) {

                            // JPEG compression and the file write run off the main thread.
                            // Returning to the main thread in onPostExecute keeps all queue access
                            // on one thread.
                            new AsyncTask<AsbuiltPhoto, Void, AsbuiltPhoto>() {
                                @Override
                                protected AsbuiltPhoto doInBackground(AsbuiltPhoto... items) {

                                    if (resource != null) {
                                        File pictureFile = items[0].generateLocalFile(getApplicationContext());
                                        try (FileOutputStream fos = new FileOutputStream(pictureFile)) {
                                            // Writes at JPEG quality 100 into the file the photo
                                            // itself names through generateLocalFile.
                                            resource.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                        } catch (FileNotFoundException e) {
                                            // FileNotFoundException comes from opening the stream,
                                            // so it is only logged. Other IO and runtime failures
                                            // also delete the file that may have been partly
                                            // written.
                                            e.printStackTrace();
                                            Log.e(TAG, "doInBackground: " + e.getMessage());
                                        } catch (IOException e) {
                                            Log.e(TAG, "doInBackground: " + e.getMessage());
                                            pictureFile.delete();
                                        } catch (RuntimeException ex) {
                                            Log.e(TAG, "doInBackground: " + ex.getMessage(), ex);
                                            pictureFile.delete();
                                        }

                                    }

                                    // The photo is returned whether or not the write worked.
                                    // onPostExecute ignores it and moves on, so one failed photo
                                    // never stops the rest.
                                    return items[0];
                                }

                                @Override
                                protected void onPostExecute(AsbuiltPhoto item) {
                                    checkForRemainingDownloads();
                                }
                            }.execute(photo);
                        } else {
                            Log.e(TAG, "onResourceReady: null");
                            checkForRemainingDownloads();
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        Log.e(TAG, "onLoadFailed: ");
                        // A failed load counts like a finished one: the queue keeps going with the
                        // next photo.
                        checkForRemainingDownloads();
                    }
                });

    }

    /**
     * Always reports success, even when some photos failed to load or save.
     */
    private void onSyncCompleted(boolean isSuccess) {
        Log.e(TAG, "onSyncCompleted: ");
        stopSyncService(isSuccess, "Download Completed");
    }

    private void stopSyncService(boolean isSuccess, String message) {
        Log.e(TAG, "stopSyncService: " + message);
        // Sent through LocalBroadcastManager, so only receivers registered in this app's process
        // get it. It is sent before stopSelf.
        Intent completed = new Intent("com.ralrimex.gtacv3.ACTION_DOWNLOAD_ASBUILT_PHOTOS_COMPLETED");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(completed);
        stopSelf();
    }

    /**
     * Entry point for callers. Only intents sent this way carry the action that onStartCommand
     * accepts.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DownloadAsbuiltPhotosService.class);
        intent.setAction(ACTION_DOWNLOAD_ASBUILT_PHOTOS);
        context.startService(intent);
    }
}
