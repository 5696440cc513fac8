/*
 * Runs four passes in order: offline photos, offline coordinates, coordinates deleted locally,
 * then photos deleted locally. Photos go first so that coordinates pointing at a photo's local id
 * are rewritten to the server's id before they are sent, and coordinates of photos that failed to
 * upload are held back through the unsent list. The as-built syncing flag is set for the whole
 * run, and the pending coordinate updates are cleared only when all four passes succeed.
 */
package com.caltetor.core.workers.qms.asbuilt;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.caltetor.data.local.dao.projectone.QMSDao;
import com.caltetor.data.local.entity.projectone.AsbuiltCoordinate;
import com.caltetor.data.local.entity.projectone.AsbuiltPhoto;
import com.caltetor.data.remote.model.projectone.AsbuiltCoordResponse;
import com.caltetor.data.remote.model.projectone.AsbuiltUploadResponse;
import com.caltetor.data.remote.services.projectone.QMSService;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.workers.WorkerUtils;
import com.caltetor.data.workers.factory.ChildWorkerFactory;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;

/**
 * Sends the as-built changes made on the device: new photos (their coordinates then point at the
 * server's photo id), new coordinates, and deleted coordinates and photos. Each change sent is
 * settled locally; what fails stays for the next sync.
 */
public class AsbuiltSyncWorker extends Worker {

    private final QMSService qmsService;
    private final QMSDao qmsDao;

    @AssistedInject
    public AsbuiltSyncWorker(@Assisted @NonNull Context context, @Assisted WorkerParameters params, QMSService qmsService, QMSDao qmsDao) {
        super(context, params);
        this.qmsService = qmsService;
        this.qmsDao = qmsDao;
    }

    public static OneTimeWorkRequest getDefaultRequest() {
        return WorkerUtils.request(AsbuiltSyncWorker.class, "QMS", "ASBUILT_SYNC", true).build();
    }

    @NonNull
    @Override
    public Result doWork() {
        SessionManager.getInstance().setAsbuiltSyncying(true);
        boolean failed = false;
        // Every photo upload uses the session's current project, not one stored with the photo.
        int idProject = SessionManager.getInstance().getProject().getIdProject();
        // Local ids of photos whose upload failed; the coordinate pass skips coordinates that
        // point at them, since the server has no photo to attach them to.
        List<Long> unsent = new ArrayList<>();
        for (AsbuiltPhoto photo : qmsDao.getOfflineAsbuiltPhotos()) {
            AsbuiltUploadResponse reply = WorkerUtils.send(qmsService.asbuiltPhotoUpload(WorkerUtils.file(photo.getPath()), WorkerUtils.text(idProject),
                    WorkerUtils.text(photo.getIdProjectLocation()), WorkerUtils.text(photo.getIdQmsChecklist())));
            // A reply without a photo counts as a failed upload too, and the photo stays offline.
            if (reply == null || reply.getAsbuiltPhoto() == null) {
                unsent.add(photo.getIdQmsAsbuilt());
                failed = true;
                continue;
            }
            // Offline coordinates are reloaded for each uploaded photo so rewrites from earlier
            // photos are kept. Example: local photo 3 comes back as server photo 41, so each
            // offline coordinate with photo id 3 gets 41 and all are saved back.
            List<AsbuiltCoordinate> coordinates = qmsDao.getOfflineCoordinates();
            for (AsbuiltCoordinate coordinate : coordinates) {
                if (coordinate.getIdQmsAsbuilt() == photo.getIdQmsAsbuilt()) coordinate.setIdQmsAsbuilt(reply.getAsbuiltPhoto().getIdQmsAsbuilt());
            }
            qmsDao.saveAsbuiltCoordinates(coordinates);
            // The local row is deleted before the server's row is saved, so a server id equal to
            // the local one does not remove the row just saved.
            qmsDao.deleteAsbuiltPhoto(photo.getIdQmsAsbuilt());
            qmsDao.saveAsbuiltPhoto(reply.getAsbuiltPhoto());
        }
        // Read afresh so the photo ids rewritten above are the ones sent.
        for (AsbuiltCoordinate coordinate : qmsDao.getOfflineCoordinates()) {
            if (unsent.contains(coordinate.getIdQmsAsbuilt())) continue;
            // A coordinate created and deleted on the device is removed locally with no call.
            if (coordinate.isDeleted()) {
                qmsDao.deleteAsbuiltCoordinate(coordinate.getIdQmsAsbuiltCoordinate());
                continue;
            }
            // Each coordinate is sent alone, as a one-element JSON array.
            JsonObject data = new JsonObject();
            data.addProperty("id_qms_asbuilt", coordinate.getIdQmsAsbuilt());
            data.addProperty("x", coordinate.getX());
            data.addProperty("y", coordinate.getY());
            data.addProperty("label", coordinate.getLabel());
            JsonArray list = new JsonArray();
            list.add(data);
            AsbuiltCoordResponse reply = WorkerUtils.send(qmsService.asbuiltPhotoCoordSave(list.toString()));
            if (reply == null || reply.getAsbuiltCoordinates() == null) {
                failed = true;
                continue;
            }
            // The local row gives way to the coordinates in the server's reply.
            qmsDao.deleteAsbuiltCoordinate(coordinate.getIdQmsAsbuiltCoordinate());
            qmsDao.saveAsbuiltCoordinates(reply.getAsbuiltCoordinates());
        }
        for (AsbuiltCoordinate coordinate : qmsDao.getLocallyDeletedCoordinates()) {
            // Only after the server confirms the delete is the local row dropped; otherwise it is
            // kept for the next sync.
            if (WorkerUtils.send(qmsService.asbuiltPhotoCoordDelete(coordinate.getIdQmsAsbuiltCoordinate())) != null) {
                qmsDao.deleteAsbuiltCoordinate(coordinate.getIdQmsAsbuiltCoordinate());
            } else {
                failed = true;
            }
        }
        for (AsbuiltPhoto photo : qmsDao.getLocallyDeletedAsbuiltPhotos()) {
            // A photo that never reached the server is only removed locally; the || skips the
            // delete call for it.
            if (photo.isOffline() || WorkerUtils.send(qmsService.asbuiltPhotoDelete(photo.getIdQmsAsbuilt())) != null) {
                qmsDao.deleteAsbuiltPhoto(photo.getIdQmsAsbuilt());
            } else {
                failed = true;
            }
        }
        // Kept when any pass failed, so they are still there for the next run.
        if (!failed) qmsDao.deleteAsbuiltCoordinateUpdates();
        SessionManager.getInstance().setAsbuiltSyncying(false);
        return failed ? Result.failure() : Result.success();
    }

    @AssistedFactory
    public interface Factory extends ChildWorkerFactory<AsbuiltSyncWorker> {
    }
}
