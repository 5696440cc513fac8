/*
 * doWork walks the id array and fetches each ticket's details with a blocking call. For every
 * usable reply it saves the ticket and then hands the same object to saveDetails for the workflow,
 * locations and comments. saveDetails is public and static, so callers with the same DAOs can
 * store a details object without running the worker. One bad ticket does not stop the rest, but
 * the work as a whole reports failure.
 */
package com.caltetor.data.workers.taskone;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.caltetor.data.local.computed.taskone.WorkflowTemplate;
import com.caltetor.data.local.dao.taskone.CommentDao;
import com.caltetor.data.local.dao.taskone.TicketDao;
import com.caltetor.data.local.dao.taskone.WorkflowDao;
import com.caltetor.data.local.entity.taskone.CommentEntity;
import com.caltetor.data.local.entity.taskone.TicketEntity;
import com.caltetor.data.local.entity.taskone.TicketLocationEntity;
import com.caltetor.data.local.entity.taskone.WorkflowItemEntity;
import com.caltetor.data.remote.services.taskone.TicketService;
import com.caltetor.data.workers.WorkerUtils;
import com.caltetor.data.workers.factory.ChildWorkerFactory;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;

/**
 * Downloads the tickets whose ids are in KEY_TICKET_IDS for offline work: the ticket with its
 * workflow, locations and comments (getTicketDetails).
 */
public class FetchTicketWorker extends Worker {

    /**
     * Has the same text as SaveWorkflowWorker.KEY_ID_TICKET, but here it holds an int array of
     * ticket ids.
     */
    public static final String KEY_TICKET_IDS = "id_ticket";
    private final TicketService ticketService;
    private final TicketDao ticketDao;
    private final WorkflowDao workflowDao;
    private final CommentDao commentDao;

    @AssistedInject
    public FetchTicketWorker(@Assisted @NonNull Context context, @Assisted WorkerParameters params, TicketService ticketService,
                             TicketDao ticketDao, WorkflowDao workflowDao, CommentDao commentDao) {
        super(context, params);
        this.ticketService = ticketService;
        this.ticketDao = ticketDao;
        this.workflowDao = workflowDao;
        this.commentDao = commentDao;
    }

    @NonNull
    @Override
    public Result doWork() {
        boolean failed = false;
        // Ids are fetched one at a time, in array order, each with its own blocking call.
        for (int idTicket : getInputData().getIntArray(KEY_TICKET_IDS)) {
            JsonObject details = WorkerUtils.send(ticketService.getTicketDetails(idTicket));
            // A reply without a "ticket" member counts as a failure, just like no reply. With
            // continue, the remaining ids still download; for ids {5, 8} where 5 fails, ticket 8
            // is stored and the result is failure.
            if (details == null || !details.has("ticket")) {
                failed = true;
                continue;
            }
            // The ticket row is saved before its details.
            ticketDao.saveTicket(new Gson().fromJson(details.get("ticket"), TicketEntity.class));
            saveDetails(details, ticketDao, workflowDao, commentDao);
        }
        return failed ? Result.failure() : Result.success();
    }

    /**
     * Stores a ticket's workflow items (with the names of their groups), locations and comments.
     */
    public static void saveDetails(JsonObject details, TicketDao ticketDao, WorkflowDao workflowDao, CommentDao commentDao) {
        Gson gson = new Gson();
        Map<String, String> groupNames = new HashMap<>();
        // Builds a map from group id to group name. When two templates share a group id, the later
        // one wins.
        for (WorkflowTemplate template : gson.fromJson(details.get("workflow_templates"), WorkflowTemplate[].class)) {
            groupNames.put(template.getGroupId(), template.getGroupName());
        }
        WorkflowItemEntity[] items = gson.fromJson(details.get("workflow_items"), WorkflowItemEntity[].class);
        for (WorkflowItemEntity item : items) {
            // An item whose group id matches no template gets a null group name, because
            // HashMap.get returns null.
            item.setGroupName(groupNames.get(item.getGroupId()));
        }
        workflowDao.saveWorkflowItems(Arrays.asList(items));
        ticketDao.saveTicketLocations(Arrays.asList(gson.fromJson(details.get("locations"), TicketLocationEntity[].class)));
        // Comments are saved one at a time, in reply order.
        for (CommentEntity comment : gson.fromJson(details.get("comments"), CommentEntity[].class)) {
            commentDao.saveComment(comment);
        }
    }

    @AssistedFactory
    public interface Factory extends ChildWorkerFactory<FetchTicketWorker> {
    }
}
