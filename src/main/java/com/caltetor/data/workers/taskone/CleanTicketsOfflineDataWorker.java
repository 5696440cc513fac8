/*
 * A one-shot worker with no input that empties two local tables through their DAOs. It never
 * contacts the server.
 */
package com.caltetor.data.workers.taskone;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.caltetor.data.local.dao.taskone.TicketDao;
import com.caltetor.data.local.dao.taskone.WorkflowDao;
import com.caltetor.data.workers.factory.ChildWorkerFactory;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;

/**
 * Removes the tickets kept for offline work and their workflow items; changes not sent yet stay.
 */
public class CleanTicketsOfflineDataWorker extends Worker {

    private final TicketDao ticketDao;
    private final WorkflowDao workflowDao;

    @AssistedInject
    public CleanTicketsOfflineDataWorker(@Assisted @NonNull Context context, @Assisted WorkerParameters params, TicketDao ticketDao, WorkflowDao workflowDao) {
        super(context, params);
        this.ticketDao = ticketDao;
        this.workflowDao = workflowDao;
    }

    @NonNull
    @Override
    public Result doWork() {
        // The two deletes run as separate DAO calls, tickets first and then workflow items.
        ticketDao.deleteAllTickets();
        workflowDao.deleteAllWorkflowItems();
        // Neither call returns anything to check, so the worker reports success whenever both
        // return without throwing.
        return Result.success();
    }

    @AssistedFactory
    public interface Factory extends ChildWorkerFactory<CleanTicketsOfflineDataWorker> {
    }
}
