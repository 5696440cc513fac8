/*
 * Reads two long ids from the input and fetches that one workflow item from the server. The item
 * is stored through save. SubmitWorkflowWorker also calls save with the item from its own reply,
 * so both paths keep the group name in the same way.
 */
package com.caltetor.data.workers.taskone;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.caltetor.data.local.dao.taskone.WorkflowDao;
import com.caltetor.data.local.entity.taskone.WorkflowItemEntity;
import com.caltetor.data.remote.model.taskone.WorkflowItemResponse;
import com.caltetor.data.remote.services.taskone.TicketService;
import com.caltetor.data.workers.WorkerUtils;
import com.caltetor.data.workers.factory.ChildWorkerFactory;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;

/**
 * Saves the server's state of one workflow item (KEY_ID_TICKET, KEY_ID_TICKET_WORKFLOW_ITEM) in the
 * database (getTicketWorkflowItem).
 */
public class SaveWorkflowWorker extends Worker {

    /**
     * Has the same text as FetchTicketWorker.KEY_TICKET_IDS, but here it is read as a single long.
     */
    public static final String KEY_ID_TICKET = "id_ticket";
    public static final String KEY_ID_TICKET_WORKFLOW_ITEM = "id_ticket_workflow_item";
    private final TicketService ticketService;
    private final WorkflowDao workflowDao;

    @AssistedInject
    public SaveWorkflowWorker(@Assisted @NonNull Context context, @Assisted WorkerParameters params, TicketService ticketService, WorkflowDao workflowDao) {
        super(context, params);
        this.ticketService = ticketService;
        this.workflowDao = workflowDao;
    }

    @NonNull
    @Override
    public Result doWork() {
        // An id missing from the input data defaults to 0.
        WorkflowItemResponse reply = WorkerUtils.send(ticketService.getTicketWorkflowItem(getInputData().getLong(KEY_ID_TICKET, 0),
                getInputData().getLong(KEY_ID_TICKET_WORKFLOW_ITEM, 0)));
        // A reply that lacks the item is a failure, just like no reply, and nothing is written.
        if (reply == null || reply.getWorkflowItem() == null) {
            return Result.failure();
        }
        save(workflowDao, reply.getWorkflowItem());
        return Result.success();
    }

    /**
     * Stores an item from the server; it keeps the name of its group, which only the ticket's
     * templates carry.
     */
    static void save(WorkflowDao workflowDao, WorkflowItemEntity item) {
        // Looks up the stored copy by item id. If a copy exists, its group name is copied onto the
        // incoming item before the item is saved. Otherwise the item keeps whatever group name the
        // server object carries.
        WorkflowItemEntity stored = workflowDao.getWorkflowItem(item.getIdTicketWorkflowItem());
        if (stored != null) {
            item.setGroupName(stored.getGroupName());
        }
        workflowDao.saveWorkflowItem(item);
    }

    @AssistedFactory
    public interface Factory extends ChildWorkerFactory<SaveWorkflowWorker> {
    }
}
