/*
 * The three generateBaseRequest overloads differ only in the object that supplies the workflow
 * item id; all of them build the same online request carrying the comment_updates row id. doWork
 * loads that row, uploads its file together with the ticket, item and location fields as multipart
 * parts, and stores any comment the reply holds. Only then is the row deleted.
 */
package com.caltetor.data.workers.taskone;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.caltetor.data.local.dao.taskone.CommentDao;
import com.caltetor.data.local.entity.taskone.CommentUpdateEntity;
import com.caltetor.data.local.entity.taskone.WorkflowItemEntity;
import com.caltetor.data.local.entity.taskone.WorkflowItemUpdateEntity;
import com.caltetor.data.remote.model.UploadResponse;
import com.caltetor.data.remote.services.taskone.TicketService;
import com.caltetor.data.workers.WorkerUtils;
import com.caltetor.data.workers.factory.ChildWorkerFactory;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;

/**
 * Uploads an attachment or voice note saved on a workflow item (the comment_updates row given by
 * its id) with uploadWorkflowAttachment; the comment the server makes of it is stored and the row
 * removed. A failed upload keeps the row.
 */
public class SubmitCommentWorker extends Worker {

    /**
     * The only input. The workflow item id goes into a tag and is not part of the input data.
     */
    private static final String KEY_COMMENT_UPDATE = "id_comment_update";
    private final TicketService ticketService;
    private final CommentDao commentDao;

    @AssistedInject
    public SubmitCommentWorker(@Assisted @NonNull Context context, @Assisted WorkerParameters params, TicketService ticketService, CommentDao commentDao) {
        super(context, params);
        this.ticketService = ticketService;
        this.commentDao = commentDao;
    }

    /**
     * The Integer is unboxed to long, so a null commentRowId throws NullPointerException.
     */
    public static OneTimeWorkRequest generateBaseRequest(WorkflowItemUpdateEntity workflowItemUpdateEntity, Integer commentRowId) {
        return request(workflowItemUpdateEntity.getIdTicketWorkflowItem(), commentRowId);
    }

    public static OneTimeWorkRequest generateBaseRequest(WorkflowItemEntity workflowItemEntity, long commentRowId) {
        return request(workflowItemEntity.getIdTicketWorkflowItem(), commentRowId);
    }

    public static OneTimeWorkRequest generateBaseRequest(CommentUpdateEntity commentUpdateEntity, long commentRowId) {
        return request(commentUpdateEntity.getIdTicketWorkflowItem(), commentRowId);
    }

    private static OneTimeWorkRequest request(long idTicketWorkflowItem, long commentRowId) {
        // The per-item tag, for example "SUBMIT_ATTACHMENT_WITH_ID_42" for item 42, lets callers
        // watch or cancel the uploads of one workflow item.
        return WorkerUtils.request(SubmitCommentWorker.class, "TASKONE", "SUBMIT_ATTACHMENT", true)
                .addTag("SUBMIT_ATTACHMENT_WITH_ID_" + idTicketWorkflowItem)
                .setInputData(new Data.Builder().putLong(KEY_COMMENT_UPDATE, commentRowId).build()).build();
    }

    @NonNull
    @Override
    public Result doWork() {
        long id = getInputData().getLong(KEY_COMMENT_UPDATE, 0);
        CommentUpdateEntity comment = commentDao.getUpdate(id);
        // The row is already gone, so there is nothing left to upload; the worker reports success
        // instead of an error.
        if (comment == null) {
            return Result.success();
        }
        // The file part is built from the path of the row's content URI. The other fields are sent
        // as text/plain, and a null latitude or longitude is sent as an empty string.
        UploadResponse reply = WorkerUtils.send(ticketService.uploadWorkflowAttachment(WorkerUtils.file(comment.getContentUri()),
                WorkerUtils.text(comment.getIdTicket()), WorkerUtils.text(comment.getIdTicketWorkflowItem()),
                WorkerUtils.text(comment.getLatitude()), WorkerUtils.text(comment.getLongitude())));
        if (reply == null) {
            // Failure is final for this request, so the row left behind needs a new request before
            // it is sent again.
            return Result.failure();
        }
        // A successful reply may carry no comment; the row is deleted either way.
        if (reply.getCommentEntity() != null) {
            commentDao.saveComment(reply.getCommentEntity());
        }
        commentDao.deleteUpdate(id);
        return Result.success();
    }

    @AssistedFactory
    public interface Factory extends ChildWorkerFactory<SubmitCommentWorker> {
    }
}
