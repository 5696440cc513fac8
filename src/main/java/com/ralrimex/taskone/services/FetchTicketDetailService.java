/*
 * startActionLoadTicketUserData queues an intent, and IntentService runs onHandleIntent for each
 * queued intent one after another on a worker thread, so the blocking fetch stays off the main
 * thread. The reply is passed to FetchTicketWorker.saveDetails with the three DAOs, and only a
 * non-null reply leads to a save and a broadcast.
 */
package com.ralrimex.taskone.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.caltetor.data.local.dao.taskone.CommentDao;
import com.caltetor.data.local.dao.taskone.TicketDao;
import com.caltetor.data.local.dao.taskone.WorkflowDao;
import com.caltetor.data.remote.services.taskone.TicketService;
import com.caltetor.data.workers.WorkerUtils;
import com.caltetor.data.workers.taskone.FetchTicketWorker;
import com.google.gson.JsonObject;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

/**
 * Reloads a ticket's workflow, locations and comments (getTicketDetails) after a change of its
 * teams or departments, then broadcasts ACTION_TICKET_COMMENT_LOADED with the ticket id.
 */
public class FetchTicketDetailService extends IntentService {

    private static final String ACTION_TICKET_COMMENT_LOADED = "com.ralrimex.gtacv3.services.action.ACTION_TICKET_COMMENT_LOADED";
    private static final String EXTRA_PARAM_ID_TICKET = "com.ralrimex.gtacv3.services.action.EXTRA_PARAM_ID_TICKET";

    @Inject
    TicketService ticketService;
    @Inject
    TicketDao ticketDao;
    @Inject
    WorkflowDao workflowDao;
    @Inject
    CommentDao commentDao;

    public FetchTicketDetailService() {
        super("FetchTicketDetailService");
    }

    public static void startActionLoadTicketUserData(Context context, long idTicket) {
        context.startService(new Intent(context, FetchTicketDetailService.class).putExtra(EXTRA_PARAM_ID_TICKET, idTicket));
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate so the DAOs and ticketService are set before any
        // intent is handled.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // An intent without the extra reads as ticket 0.
        long idTicket = intent.getLongExtra(EXTRA_PARAM_ID_TICKET, 0);
        JsonObject details = WorkerUtils.send(ticketService.getTicketDetails(idTicket));
        // When the reply is null nothing is saved and no broadcast is sent, so listeners hear
        // nothing on failure.
        if (details != null) {
            FetchTicketWorker.saveDetails(details, ticketDao, workflowDao, commentDao);
            // The local broadcast reaches only receivers in this app that registered for the same
            // action string.
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_TICKET_COMMENT_LOADED).putExtra(EXTRA_PARAM_ID_TICKET, idTicket));
        }
    }
}
