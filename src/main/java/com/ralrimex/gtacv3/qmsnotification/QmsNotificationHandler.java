/*
 * Processes incoming QMS push payloads of two kinds, checklist-item approval results and photo
 * uploads. handleNotification picks a handler by type. The photo handler parses the "photo"
 * object, saves it and sends a local broadcast carrying its checklist detail id. The approval
 * handler parses "detail" and, on the disk executor, keeps the stored order, saves the detail and
 * applies result values. When the detail was already stored it also refetches photos from the
 * server, then shows a system notification and broadcasts the serialized detail. Meanwhile it
 * saves the "photo" array on the calling thread. A JSONException is printed and stops the rest of
 * that handler.
 */
package com.ralrimex.gtacv3.qmsnotification;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralrimex.gtacv3.ui.main.MainActivity;
import com.caltetor.data.AppExecutors;
import com.caltetor.data.local.dao.projectone.QMSDao;
import com.caltetor.data.local.dao.projectone.QmsResultDao;
import com.caltetor.data.local.entity.projectone.Photo;
import com.caltetor.data.local.entity.projectone.QMSChecklistEntity;
import com.caltetor.data.local.entity.projectone.QMSDetailsEntity;
import com.caltetor.data.remote.model.projectone.ChecklistPhotoResponse;
import com.caltetor.data.remote.services.projectone.QMSService;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.utils.NXOGsonUtils;
import com.caltetor.data.utils.NXOQmsUtils;
import com.caltetor.data.utils.NotificationUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class QmsNotificationHandler {
    private static final String TAG = "QmsNotificationHandler";
    private final QMSDao qmsDao;
    private final QMSService qmsService;
    private final QmsResultDao qmsResultDao;
    private AppExecutors appExecutors;

    @Inject
    public QmsNotificationHandler(QMSDao qmsDao,
                                  QMSService qmsService,
                                  QmsResultDao qmsResultDao,
                                  AppExecutors appExecutors) {
        this.qmsDao = qmsDao;
        this.qmsService = qmsService;
        this.qmsResultDao = qmsResultDao;
        this.appExecutors = appExecutors;
    }

    /**
     * Nothing happens when type or message is empty or when type matches neither value; the
     * comparison ignores case.
     */
    public void handleNotification(Context context, String message, String type) {

        if (!TextUtils.isEmpty(type)) {
            if (!TextUtils.isEmpty(message)) {
                if ("checklistitemapproval".equalsIgnoreCase(type)) {
                    // Received an approve or reject result
                    // parse into the qmsdetailsentity object
                    handleCHecklistItemApprovalNotification(context, message, type);
                }else if ("checklistitemphoto".equalsIgnoreCase(type)) {
                    handleChecklistPhotoUploadNotification(context, message, type);
                }
            }
        }

    }

    /**
     * getJSONObject throws JSONException when "photo" is missing or is not an object; that
     * exception is caught below, so nothing is saved or broadcast. Saving runs on the calling
     * thread.
     */
    private void handleChecklistPhotoUploadNotification(Context context, String message, String type) {

        try {
            JSONObject jsonObject = new JSONObject(message);
            jsonObject =jsonObject.getJSONObject("photo");
            if (jsonObject != null) {
                Photo photo = NXOGsonUtils.getInstance().fromJson(jsonObject.toString(), Photo.class);
                if (photo != null) {
                    qmsDao.savePhoto(photo);
                    // send a local broadcast with the photo's checklist detail id
                    Intent intent = new Intent("com.ralrimex.gtacv3.ACTION_QMS_PHOTO_UPLOAD");
                    // Receivers of this action find the affected checklist detail through this
                    // extra.
                    intent.putExtra("id_qms_checklist_detail", photo.getIdQmsChecklistData());
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds an opening intent with the qms category, the given subcategory and the photo as JSON,
     * and uses the photo path, appended to a base address, as the image URL. The title is a
     * non-empty constant, so only an empty photo description skips the notification.
     */
    private void showPhotoNotification(Context context, String type, Photo photo) {
        String message = photo.getQmsPhotoDescription();
        Intent resultIntent = MainActivity.newIntent(context);
        resultIntent.putExtra("category", "qms");
        resultIntent.putExtra("subcategory", type);
        resultIntent.putExtra("photo", NXOGsonUtils.getInstance().toJson(photo));

        String title = "New Photo/Video uploaded";
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(message)) {
            String RALRIMEX_URL = "https://photos.example/app/photo?f=";
            showNotificationMessage(context, title, message, resultIntent, RALRIMEX_URL + photo.getPath());
        }
    }

    /**
     * The order of steps matters here. If "detail" is missing, the exception comes before anything
     * is queued and nothing happens. If "photo" is missing, the disk task has already been queued
     * and still runs, but no photos from the payload are saved.
     */
    private void handleCHecklistItemApprovalNotification(Context context, String message, String type) {
        try {
            JSONObject jsonObject = new JSONObject(message);
            JSONObject detail = jsonObject.getJSONObject("detail");
            if (detail != null) {
                QMSDetailsEntity qmsDetailsEntity =
                        NXOGsonUtils.getInstance().fromJson(detail.toString(), QMSDetailsEntity.class);
                if (qmsDetailsEntity != null) {
                    appExecutors.diskIO().execute(() -> {
                        // The lookup uses the checklist-data id so that the stored order is kept:
                        // for example, an existing row with order 3 keeps 3, and a new detail gets
                        // 0.
                        QMSDetailsEntity oldDetails = qmsDao.getQMSDetails(qmsDetailsEntity.getIdQmsChecklistData());
                        qmsDetailsEntity.setOrder(oldDetails != null ? oldDetails.getOrder() : 0);
                        // The detail is saved before the checklist lookup, so it is stored even
                        // when its checklist is not found.
                        qmsDao.saveQMSDetails(qmsDetailsEntity);
                        if (qmsDetailsEntity != null) {
                            Log.e(TAG, "handleCHecklistItemApprovalNotification: details not null");
                            QMSChecklistEntity checklistEntity =
                                    qmsDao.getQMSChecklistById(qmsDetailsEntity.getIdQmsChecklist());
                            if (checklistEntity != null) {
                                // This runs after saveQMSDetails, so whatever it changes on the
                                // entity reaches the notification and broadcast below but not the
                                // row already saved.
                                NXOQmsUtils.setQmsDataResult(qmsDetailsEntity, qmsResultDao.getQmsResultValues(), qmsResultDao.getQmsResultValuesChecklist(checklistEntity.getIdQms()));
                                Log.e(TAG, "handleCHecklistItemApprovalNotification: checklist not null: checklist id: " + checklistEntity.getIdQmsChecklist() + "   project location id:  " +  checklistEntity.getIdProjectLocation());
                                // Photos are refetched only when a detail with this id was already
                                // stored locally.
                                if(oldDetails != null) {
                                    try {
                                        // The project id falls back to 0 when there is no session
                                        // or no selected project.
                                        int idProject = SessionManager.getInstance() != null && SessionManager.getInstance().getProject() != null ? SessionManager.getInstance().getProject().getIdProject() : 0;
                                        // execute() makes a synchronous Retrofit call, which is
                                        // acceptable on the disk thread. Network failure throws
                                        // IOException, caught below, and a response that is not
                                        // successful is skipped.
                                        Response<ChecklistPhotoResponse> response = qmsService.getQmsCheckListPhoto(idProject, checklistEntity.getIdProjectLocation(), qmsDetailsEntity.getIdQmsChecklistData()).execute();
                                        if (response.isSuccessful()) {
                                            Log.e(TAG, "onResponse: photo load success");
                                            boolean responseNotNull = response.body() != null;
                                            boolean photosNotNull = responseNotNull && response.body().getPhotos() != null;
                                            // Photos are saved only when the body has a non-empty
                                            // list.
                                            boolean hasPhotos = photosNotNull && response.body().getPhotos().size() > 0;
                                            boolean canSavePhotos = responseNotNull && photosNotNull && hasPhotos;
                                            if (canSavePhotos) {
                                                Log.e(TAG, "onResponse: there are photos, saving locally");
                                                qmsDao.savePhotos(response.body().getPhotos());
                                            }
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        // The notification and broadcast are sent even when the checklist was
                        // missing or the photo fetch failed.
                        if (qmsDetailsEntity != null) {
                            showQmsItemNotification(context, qmsDetailsEntity, type);
                            Intent intent = new Intent("com.ralrimex.gtacv3.ACTION_QMS_APPROVAL_NOTIFICATION");
                            intent.putExtra("qms_detail", NXOGsonUtils.getInstance().toJson(qmsDetailsEntity));
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        }
                    });



                }
            }

            // getJSONArray throws JSONException when "photo" is missing or is not an array.
            JSONArray photoArray = jsonObject.getJSONArray("photo");
            if (photoArray != null) {
                List<Photo> photoList = new ArrayList<>();
                // An element that is not an object throws and aborts the loop, so none of the
                // photos are saved.
                for (int i = 0; i < photoArray.length(); i ++) {
                    JSONObject photoJson = photoArray.getJSONObject(i);
                    if (photoJson != null) {
                        Photo photo = NXOGsonUtils.getInstance().fromJson(photoJson.toString(), Photo.class);
                        if (photo != null) {
                            photoList.add(photo);
                        }
                    }
                }

                if (photoList.size() > 0) {
                    qmsDao.savePhotos(photoList);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    /**
     * The title is "QMS Item " followed by the result value's name when there is one, so it is
     * never empty and only an empty item description suppresses the notification.
     */
    private void showQmsItemNotification(Context context, QMSDetailsEntity qmsDetailsEntity, String type) {
        String title ="QMS Item ";
        if (qmsDetailsEntity.getResultValue() != null) {
            title +=  qmsDetailsEntity.getResultValue().getName();
        }

        final String message = qmsDetailsEntity.getQmsItemDescription();
        Intent resultIntent = MainActivity.newIntent(context);
        resultIntent.putExtra("category", "qms");
        resultIntent.putExtra("subcategory", type);
        // The category, subcategory and "qms_detail" extras match what
        // NotificationHandler.checkQmsIntent checks when this notification is opened.
        resultIntent.putExtra("qms_detail", NXOGsonUtils.getInstance().toJson(qmsDetailsEntity));


        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(message)) {
            showNotificationMessage(context, title, message, resultIntent);
        }
    }

    /**
     * The flags start the activity in a new task after clearing any existing one. The current time
     * in milliseconds is passed as a string along with the title and message.
     */
    private void showNotificationMessage(Context context, String title, String message, Intent resultIntent) {
        Log.e(TAG, "showNotificationMessage: ");
        NotificationUtils notificationUtils = new NotificationUtils(context);

        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage
                (title, message, String.valueOf(new Date().getTime()), resultIntent);
    }
    /**
     * Same as the overload above, but it also passes an image URL to NotificationUtils.
     */
    private void showNotificationMessage(Context context, String title, String message, Intent resultIntent, String imageUrl) {
        Log.e(TAG, "showNotificationMessage: ");
        NotificationUtils notificationUtils = new NotificationUtils(context);

        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage
                (title, message, String.valueOf(new Date().getTime()), resultIntent, imageUrl);
    }

}
