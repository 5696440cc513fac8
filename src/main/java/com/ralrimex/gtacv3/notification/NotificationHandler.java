/*
 * Turns an intent opened from a QMS checklist-item approval notification into session selections.
 * It checks the category and subcategory extras and parses the JSON detail. On the disk executor
 * it looks up the checklist, site and QMS and applies the stored result values. It then moves to
 * the main thread, where it either stores four selections in SessionManager and calls
 * onQmsApproval, or calls onSiteNotLoaded. A null intent, mismatched extras, an empty detail or a
 * failed parse produce no callback at all.
 */
package com.ralrimex.gtacv3.notification;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.caltetor.data.AppExecutors;
import com.caltetor.data.local.dao.projectone.QMSDao;
import com.caltetor.data.local.dao.projectone.QmsResultDao;
import com.caltetor.data.local.entity.projectone.QMSChecklistEntity;
import com.caltetor.data.local.entity.projectone.QMSDetailsEntity;
import com.caltetor.data.local.entity.projectone.SiteEntity;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.utils.NXOGsonUtils;
import com.caltetor.data.utils.NXOQmsUtils;

import javax.inject.Inject;

public class NotificationHandler {

    private static final String TAG = "NotificationHandler";
    private final QMSDao qmsDao;
    private final QmsResultDao qmsResultDao;
    private AppExecutors appExecutors;

    @Inject
    public NotificationHandler(QMSDao qmsDao,
                               QmsResultDao qmsResultDao,
                               AppExecutors appExecutors) {
        this.qmsDao = qmsDao;
        this.qmsResultDao = qmsResultDao;
        this.appExecutors = appExecutors;
    }

    /**
     * The callback is invoked at most once, always on the main thread, and only when the intent
     * passes every check below.
     */
    public void checkQmsIntent(final Context context, Intent intent, NotificationCallback callback) {

        if (intent != null) {
            String category = intent.getStringExtra("category");
            String subCategory = intent.getStringExtra("subcategory");
            Log.e(TAG, "checkQmsIntent: ");
            // Comparing from the literal side keeps a missing extra, which reads as null, from
            // throwing.
            if ("qms".equalsIgnoreCase(category)) {
                if ("checklistitemapproval".equalsIgnoreCase(subCategory)) {
                    String detailsStr = intent.getStringExtra("qms_detail");
                    Log.e(TAG, "checkQmsIntent: detail string: " + detailsStr );
                    if (!TextUtils.isEmpty(detailsStr)) {
                        QMSDetailsEntity qmsDetailsEntity = NXOGsonUtils.getInstance().fromJson(detailsStr, QMSDetailsEntity.class);
                        if (qmsDetailsEntity != null) {
                            // Database reads run on the disk executor so the main thread is not
                            // blocked.
                            appExecutors.diskIO().execute(() -> {
                                QMSChecklistEntity checklistEntity = qmsDao.getQMSChecklistById(qmsDetailsEntity.getIdQmsChecklist());
                                QmsNotificationData eventMessage = null;
                                if (checklistEntity != null) {
                                    SiteEntity siteEntity = qmsDao.getSite(checklistEntity.getIdProjectLocation());
                                    if (siteEntity != null) {
                                        eventMessage = new QmsNotificationData(siteEntity, checklistEntity, qmsDetailsEntity, qmsDao.getQMS(checklistEntity.getIdQms()));
                                        // Runs on the disk thread before the main-thread hop, so
                                        // it has finished before the detail is stored in the
                                        // session.
                                        NXOQmsUtils.setQmsDataResult(qmsDetailsEntity, qmsResultDao.getQmsResultValues(), qmsResultDao.getQmsResultValuesChecklist(checklistEntity.getIdQms()));
                                    }

                                }

                                // An effectively final copy is needed because the lambda below
                                // captures it.
                                final QmsNotificationData finalEventMessage = eventMessage;
                                appExecutors.mainThread().execute(() -> {
                                    // Null here means the checklist or its site was not found
                                    // locally.
                                    if (finalEventMessage == null) {
                                        callback.onSiteNotLoaded();
                                    } else {
                                        // The selections are stored before the callback fires, so
                                        // onQmsApproval can read them from SessionManager.
                                        SessionManager.getInstance().setSelectedQMSSite(finalEventMessage.getSiteEntity());
                                        SessionManager.getInstance().setSelectedQmsChecklist(finalEventMessage.getChecklistEntity());
                                        SessionManager.getInstance().setSelectedQMSDetails(finalEventMessage.getQmsDetailsEntity());
                                        SessionManager.getInstance().setSelectedChecklist(finalEventMessage.getQmsEntity());
                                        callback.onQmsApproval();

                                    }
                                });


                            });

                        }
                    }
                }
            }
        }
    }

}
