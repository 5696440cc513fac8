/*
 * Turns the selected checklist ids into a JSON array in which every entry carries the same
 * responsible person and group, then posts it in one call with the customer and project ids and
 * the session user's name. getDefaultRequest writes the inputs into WorkManager Data and doWork
 * reads them back under the same keys, so the two must change together. The run counts as failed
 * only when no reply arrives.
 */
package com.caltetor.core.workers.qms;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.caltetor.data.local.dao.projectone.QMSDao;
import com.caltetor.data.local.entity.User;
import com.caltetor.data.remote.model.projectone.QMSDataResponse;
import com.caltetor.data.remote.services.projectone.QMSService;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.workers.WorkerUtils;
import com.caltetor.data.workers.factory.ChildWorkerFactory;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;

/**
 * Submits the selected checklists with the chosen responsible person and group
 * (submitQmsCheckList) and stores the checklists as the server now has them. Broadcasts
 * ACTION_SUBMIT_COMPLETED either way.
 */
public class QMSSubmitWorker extends Worker {

    /**
     * These three keys are both input Data keys and the property names of each checklist object
     * sent, so renaming one also changes the request the server receives.
     */
    private static final String KEY_CHECKLISTS = "id_qms_checklist";
    private static final String KEY_RESPONSIBLE = "qms_checklist_responsible";
    private static final String KEY_GROUP = "qms_checklist_responsible_group";
    /**
     * Read back with a default of 0, so a request built without them sends 0 as project and
     * customer.
     */
    private static final String KEY_ID_PROJECT = "id_project";
    private static final String KEY_ID_CUSTOMER = "id_customer";
    private final QMSService qmsService;
    private final QMSDao qmsDao;

    @AssistedInject
    public QMSSubmitWorker(@Assisted @NonNull Context context, @Assisted WorkerParameters params, QMSService qmsService, QMSDao qmsDao) {
        super(context, params);
        this.qmsService = qmsService;
        this.qmsDao = qmsDao;
    }

    /**
     * idProjectLocation is the site of the checklists; the server finds it from each checklist.
     */
    public static OneTimeWorkRequest getDefaultRequest(List<Long> selectedChecklistIds, long idProjectLocation, String responsiblePersonPTID,
                                                       int idProject, int idCustomer, String responsibleGroupId) {
        // The list is turned into a long[] because WorkManager Data holds primitive arrays, not
        // lists.
        return WorkerUtils.request(QMSSubmitWorker.class, "QMS", "QMS_SUBMIT", true)
                .setInputData(new Data.Builder().putLongArray(KEY_CHECKLISTS, WorkerUtils.toArray(selectedChecklistIds))
                        .putString(KEY_RESPONSIBLE, responsiblePersonPTID).putString(KEY_GROUP, responsibleGroupId)
                        .putInt(KEY_ID_PROJECT, idProject).putInt(KEY_ID_CUSTOMER, idCustomer).build())
                .build();
    }

    @NonNull
    @Override
    public Result doWork() {
        Data input = getInputData();
        JsonArray checklists = new JsonArray();
        // For ids [12, 15], person "P1" and group "G2" the body is
        // [{"id_qms_checklist":12,"qms_checklist_responsible":"P1","qms_checklist_responsible_group":"G2"},{"id_qms_checklist":15,…}].
        for (long id : input.getLongArray(KEY_CHECKLISTS)) {
            JsonObject checklist = new JsonObject();
            checklist.addProperty(KEY_CHECKLISTS, id);
            checklist.addProperty(KEY_RESPONSIBLE, input.getString(KEY_RESPONSIBLE));
            checklist.addProperty(KEY_GROUP, input.getString(KEY_GROUP));
            checklists.add(checklist);
        }
        User user = SessionManager.getInstance().getUser();
        // The fourth argument is always an empty JSON array; a null from send is what the lines
        // below treat as failure.
        QMSDataResponse reply = WorkerUtils.send(qmsService.submitQmsCheckList(input.getInt(KEY_ID_CUSTOMER, 0), input.getInt(KEY_ID_PROJECT, 0),
                checklists.toString(), "[]", user.getFirstname(), user.getLastname()));
        // A reply without checklists leaves the local rows as they are but still counts as
        // success.
        if (reply != null && reply.getQmsChecklist() != null) {
            qmsDao.saveQMSChecklist(reply.getQmsChecklist());
        }
        // Sent on both outcomes, so a receiver cannot tell success from failure by the broadcast
        // alone.
        WorkerUtils.broadcast(getApplicationContext(), "com.ralrimex.gtacv3.ACTION_SUBMIT_COMPLETED");
        // Result.failure ends this request for good; WorkManager does not retry it.
        return reply != null ? Result.success() : Result.failure();
    }

    @AssistedFactory
    public interface Factory extends ChildWorkerFactory<QMSSubmitWorker> {
    }
}
