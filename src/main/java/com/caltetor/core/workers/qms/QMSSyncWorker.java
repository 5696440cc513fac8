/*
 * Drains three local queues in a fixed order, QMS updates, then auto-checks, then photo uploads,
 * with one call per row. One failed flag is shared by the loops: a failure marks the run failed
 * but never stops the remaining rows or queues. The sync-progress flag is cleared and the
 * broadcast sent after all three loops whatever happened, and the result is failure when any row
 * could not be sent.
 */
package com.caltetor.core.workers.qms;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.caltetor.data.local.dao.projectone.QMSDao;
import com.caltetor.data.local.entity.User;
import com.caltetor.data.local.entity.projectone.PhotoUpdate;
import com.caltetor.data.local.entity.projectone.QMSAutoCheckEntity;
import com.caltetor.data.local.entity.projectone.QMSUpdateEntity;
import com.caltetor.data.remote.model.projectone.QMSPhotoResponse;
import com.caltetor.data.remote.services.projectone.QMSService;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.utils.NXOGsonUtils;
import com.caltetor.data.workers.WorkerUtils;
import com.caltetor.data.workers.factory.ChildWorkerFactory;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;

/**
 * Sends what was saved on the device for QMS: item updates (updateQmsCheckList), punchlist
 * clearances (clearQmsPunchlist), ticked items (ackQmsChecklist) and photos (photoupload). Each
 * row sent is removed; what fails stays for the next sync. Ends the sync in progress and
 * broadcasts ACTION_SYNC_COMPLETED.
 */
public class QMSSyncWorker extends Worker {

    private final QMSService qmsService;
    private final QMSDao qmsDao;

    @AssistedInject
    public QMSSyncWorker(@Assisted @NonNull Context context, @Assisted WorkerParameters params, QMSService qmsService, QMSDao qmsDao) {
        super(context, params);
        this.qmsService = qmsService;
        this.qmsDao = qmsDao;
    }

    public static OneTimeWorkRequest getDefaultRequest() {
        return WorkerUtils.request(QMSSyncWorker.class, "QMS", "QMS_SYNC", true).build();
    }

    @NonNull
    @Override
    public Result doWork() {
        boolean failed = false;
        // The user's names go only with checklist updates; punchlist clearances do not send them.
        User user = SessionManager.getInstance().getUser();
        for (QMSUpdateEntity update : qmsDao.getQMSUpdates()) {
            // The stored detail is serialized and parsed back into a JsonObject so its fields can
            // be read by name and forwarded as JSON text.
            JsonObject detail = JsonParser.parseString(NXOGsonUtils.getInstance().toJson(update.getDetail())).getAsJsonObject();
            // Customer and project come from each update's own detail, not from the session, so
            // each update goes to the project it was recorded under.
            int idCustomer = NXOGsonUtils.getIntValue(detail, "id_customer");
            int idProject = NXOGsonUtils.getIntValue(detail, "id_project");
            Object reply;
            // An id_process of "punchlist" sends only the punchlist id and proposed remedy to
            // clearQmsPunchlist; any other or missing id_process sends the serialized checklist
            // and the whole detail to updateQmsCheckList.
            if ("punchlist".equals(NXOGsonUtils.getStringValue(detail, "id_process"))) {
                JsonObject punchlist = new JsonObject();
                punchlist.add("id_qms_punchlist", detail.get("id_qms_punchlist"));
                punchlist.add("qms_punchlist_proposed_remedy", detail.get("qms_punchlist_proposed_remedy"));
                reply = WorkerUtils.send(qmsService.clearQmsPunchlist(idCustomer, idProject, punchlist.toString()));
            } else {
                reply = WorkerUtils.send(qmsService.updateQmsCheckList(idCustomer, idProject, NXOGsonUtils.getInstance().toJson(update.getChecklist()),
                        detail.toString(), user.getFirstname(), user.getLastname()));
            }
            // The row is deleted only after a non-null reply, so an unsent update is tried again
            // on the next sync.
            if (reply != null) qmsDao.deleteQMSUpdate(update.getId());
            else failed = true;
        }
        for (QMSAutoCheckEntity check : qmsDao.getAutochecks()) {
            if (WorkerUtils.send(qmsService.ackQmsChecklist(check.getIdQmsChecklistData(), check.getQmsItemAcknowleged(),
                    check.getQmsItemAcknowlegedBy(), check.getQmsItemAcknowlegedDate())) != null) qmsDao.deleteAutoCheck(check);
            else failed = true;
        }
        for (PhotoUpdate photo : qmsDao.getAllPhotoUpdates()) {
            // Every part but the file and customer id goes through WorkerUtils.text as a multipart
            // text part.
            QMSPhotoResponse reply = WorkerUtils.send(qmsService.upload(WorkerUtils.file(photo.getPath()), photo.getIdCustomer(),
                    WorkerUtils.text(photo.getIdProject()), WorkerUtils.text(photo.getLocation()), WorkerUtils.text(photo.getIdQmsChecklist()),
                    WorkerUtils.text(photo.getIdQmsChecklistData()), WorkerUtils.text(photo.getQmsItemDescription()),
                    WorkerUtils.text(photo.getQmsPhotoDescription()), WorkerUtils.text(photo.getQmsPhotoTag()),
                    WorkerUtils.text(photo.getLatitude()), WorkerUtils.text(photo.getLongitude())));
            if (reply == null) {
                failed = true;
                continue;
            }
            // The pending row is removed once any reply arrives, even when the reply holds no
            // photo to store.
            qmsDao.deletePhotoUpdate(photo.getIdPhotoUpdate());
            if (reply.getPhoto() != null) qmsDao.savePhoto(reply.getPhoto());
        }
        // Reached on success and failure alike, so the UI never stays in the syncing state after
        // this run.
        SessionManager.getInstance().setSyncProgress(false);
        WorkerUtils.broadcast(getApplicationContext(), "com.ralrimex.gtacv3.ACTION_SYNC_COMPLETED");
        return failed ? Result.failure() : Result.success();
    }

    @AssistedFactory
    public interface Factory extends ChildWorkerFactory<QMSSyncWorker> {
    }
}
