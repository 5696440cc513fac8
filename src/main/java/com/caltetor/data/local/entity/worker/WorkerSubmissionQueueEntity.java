/*
 * Room row of the worker_queue table that ties a queued request to the ticket workflow item it
 * submits, the status sent and whether the work has finished. Room builds rows through the
 * no-argument constructor and the setters, and the four-argument constructor is marked @Ignore so
 * Room does not pick it.
 */
package com.caltetor.data.local.entity.worker;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A workflow submission queued in WorkManager; the id is the work request id.
 */
@Entity(tableName = "worker_queue")
public class WorkerSubmissionQueueEntity {

    // region Attributes

    @PrimaryKey
    @NonNull
    private String id;

    /**
     * Id of the workflow item the queued submission belongs to.
     */
    private long idTicketWorkflowItem;

    /**
     * Status value sent with the submission, kept as an int.
     */
    private int ticketWorkflowItemStatus;

    /**
     * Starts false unless set; Room stores the boolean as an integer column.
     */
    private boolean completed;

    // endregion

    public WorkerSubmissionQueueEntity() {
    }

    @Ignore
    public WorkerSubmissionQueueEntity(@NonNull String id, long idTicketWorkflowItem, int ticketWorkflowItemStatus, boolean completed) {
        this.id = id;
        this.idTicketWorkflowItem = idTicketWorkflowItem;
        this.ticketWorkflowItemStatus = ticketWorkflowItemStatus;
        this.completed = completed;
    }

    // region Getters and Setters

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getIdTicketWorkflowItem() {
        return idTicketWorkflowItem;
    }

    public void setIdTicketWorkflowItem(long idTicketWorkflowItem) {
        this.idTicketWorkflowItem = idTicketWorkflowItem;
    }

    public int getTicketWorkflowItemStatus() {
        return ticketWorkflowItemStatus;
    }

    public void setTicketWorkflowItemStatus(int ticketWorkflowItemStatus) {
        this.ticketWorkflowItemStatus = ticketWorkflowItemStatus;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    // endregion
}
