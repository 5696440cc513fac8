/*
 * Makes one blocking options request. When a reply arrives, it replaces two lookup tables, the
 * item statuses and the select values. Each table is cleared and then refilled from its member of
 * the reply.
 */
package com.caltetor.data.workers.taskone;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.caltetor.data.local.dao.taskone.WorkflowDao;
import com.caltetor.data.local.entity.taskone.WorkflowItemStatusEntity;
import com.caltetor.data.local.entity.taskone.WorkflowValueItem;
import com.caltetor.data.remote.services.taskone.TicketService;
import com.caltetor.data.workers.WorkerUtils;
import com.caltetor.data.workers.factory.ChildWorkerFactory;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Arrays;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;

/**
 * Replaces the stored workflow item statuses and select values with the server's (getOptions).
 */
public class FetchOptionsWorker extends Worker {

    private final TicketService ticketService;
    private final WorkflowDao workflowDao;

    @AssistedInject
    public FetchOptionsWorker(@Assisted @NonNull Context context, @Assisted WorkerParameters params, TicketService ticketService, WorkflowDao workflowDao) {
        super(context, params);
        this.ticketService = ticketService;
        this.workflowDao = workflowDao;
    }

    @NonNull
    @Override
    public Result doWork() {
        // A null reply covers both an error reply and an unreachable server. Because this check
        // comes before any delete, a failed fetch leaves the old tables in place.
        JsonObject options = WorkerUtils.send(ticketService.getOptions());
        if (options == null) {
            return Result.failure();
        }
        Gson gson = new Gson();
        // Clearing first means an entry the server no longer sends does not linger next to the new
        // ones.
        workflowDao.deleteWorkflowStatuses();
        // Gson maps the JSON array onto an entity array, which is wrapped as a List for the DAO.
        workflowDao.saveWorkflowStatuses(Arrays.asList(gson.fromJson(options.get("workflow_item_statuses"), WorkflowItemStatusEntity[].class)));
        workflowDao.deleteWorkflowItemValues();
        workflowDao.saveWorkflowItemValues(Arrays.asList(gson.fromJson(options.get("workflow_value_items"), WorkflowValueItem[].class)));
        return Result.success();
    }

    @AssistedFactory
    public interface Factory extends ChildWorkerFactory<FetchOptionsWorker> {
    }
}
