/*
 * generateStandardRequest puts the local update uid, a status and a status value into the input
 * data. doWork loads the saved change by that uid and builds a JSON body from it. The status in
 * that body comes from the stored change, while the input status is used only for the queue row;
 * the value is taken from the input. Once the server accepts, three local writes follow: the
 * returned item, removal of the change, and the queue row.
 */
package com.caltetor.data.workers.taskone;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.caltetor.data.local.dao.taskone.WorkflowDao;
import com.caltetor.data.local.dao.worker.WorkerSubmissionDao;
import com.caltetor.data.local.entity.taskone.WorkflowItemUpdateEntity;
import com.caltetor.data.local.entity.worker.WorkerSubmissionQueueEntity;
import com.caltetor.data.remote.model.taskone.WorkflowSubmissionResponse;
import com.caltetor.data.remote.services.taskone.TicketService;
import com.caltetor.data.workers.WorkerUtils;
import com.caltetor.data.workers.factory.ChildWorkerFactory;
import com.google.gson.JsonObject;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;

/**
 * Sends a workflow item's status change or acknowledgement saved on the device (saveWorkflowItem).
 * Once accepted, the server's item is stored, the saved change removed and its queue row marked
 * completed; a refused or failed send keeps the change.
 */
public class SubmitWorkflowWorker extends Worker {

    private static final String KEY_UPDATE = "workflow_item_local_uid";
    /**
     * KEY_STATUS and KEY_VALUE also serve as the member names in the JSON body sent to the server.
     */
    private static final String KEY_STATUS = "ticket_workflow_item_status";
    private static final String KEY_VALUE = "ticket_workflow_item_status_value";
    private final TicketService ticketService;
    private final WorkflowDao workflowDao;
    private final WorkerSubmissionDao workerSubmissionDao;

    @AssistedInject
    public SubmitWorkflowWorker(@Assisted @NonNull Context context, @Assisted WorkerParameters params, TicketService ticketService,
                                WorkflowDao workflowDao, WorkerSubmissionDao workerSubmissionDao) {
        super(context, params);
        this.ticketService = ticketService;
        this.workflowDao = workflowDao;
        this.workerSubmissionDao = workerSubmissionDao;
    }

    public static OneTimeWorkRequest generateStandardRequest(long workflowItemLocalUid, int ticketWorkflowItemStatus,
                                                             WorkflowItemUpdateEntity workflowItemUpdateEntity, String ticketWorkflowItemStatusValue) {
        return WorkerUtils.request(SubmitWorkflowWorker.class, "TASKONE", "SUBMIT_WORKFLOW", true)
                .setInputData(new Data.Builder().putLong(KEY_UPDATE, workflowItemLocalUid).putInt(KEY_STATUS, ticketWorkflowItemStatus)
                        .putString(KEY_VALUE, ticketWorkflowItemStatusValue).build())
                .build();
    }

    @NonNull
    @Override
    public Result doWork() {
        long uid = getInputData().getLong(KEY_UPDATE, 0);
        WorkflowItemUpdateEntity update = workflowDao.getWorkflowItemUpdate(uid);
        // The saved change is already gone, so nothing is sent and the worker reports success.
        if (update == null) {
            return Result.success();
        }
        JsonObject data = new JsonObject();
        data.addProperty("id_ticket", update.getIdTicket());
        data.addProperty("id_ticket_workflow_item", update.getIdTicketWorkflowItem());
        // Uses the status stored in the update row, not the one passed in the input data.
        data.addProperty(KEY_STATUS, update.getTicketWorkflowItemStatus());
        // The status value exists only in the input data, so it is taken from there and not from
        // the update row.
        data.addProperty(KEY_VALUE, getInputData().getString(KEY_VALUE));
        data.addProperty("ticket_workflow_item_acknowledged", update.getTicketWorkflowItemAcknowledged());
        // The whole body is sent as one JSON string.
        WorkflowSubmissionResponse reply = WorkerUtils.send(ticketService.saveWorkflowItem(data.toString()));
        if (reply == null) {
            return Result.failure();
        }
        if (reply.getWorkflowItem() != null) {
            // Saving through SaveWorkflowWorker.save keeps the item's stored group name, which the
            // reply does not carry.
            SaveWorkflowWorker.save(workflowDao, reply.getWorkflowItem());
        }
        // The change is removed by both the item id and the local uid, so other saved changes for
        // the same item stay.
        workflowDao.deleteWorkFlowItemUpdate(update.getIdTicketWorkflowItem(), uid);
        // The queue row is keyed by this work's UUID and records the item id, the status from the
        // input and a completed flag of true.
        workerSubmissionDao.insertWorkerSubmission(new WorkerSubmissionQueueEntity(getId().toString(), update.getIdTicketWorkflowItem(),
                getInputData().getInt(KEY_STATUS, 0), true));
        return Result.success();
    }

    @AssistedFactory
    public interface Factory extends ChildWorkerFactory<SubmitWorkflowWorker> {
    }
}
