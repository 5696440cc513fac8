/*
 * Stores one comment of a ticket workflow item as a Room row in comments, keyed by the server
 * comment id, and reads the same fields from JSON with Gson. Each comment links to its ticket and
 * its workflow item by id, and carries a type code, the author's name and the date as text.
 * Whether ticketComment holds text or a server path depends on ticketCommentType, so check the
 * type before treating the comment as words or as a file.
 */
package com.caltetor.data.local.entity.taskone;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A comment of a ticket workflow item. The comment is the text, or the server path of the
 * attachment for the attachment types.
 */
@Entity(tableName = "comments")
public class CommentEntity {

    // region Attributes

    @PrimaryKey
    @SerializedName("id_ticket_comment")
    private long idTicketComment;

    /**
     * The ticket id is an int here, while the workflow item id is a long.
     */
    @SerializedName("id_ticket")
    private int idTicket;

    @SerializedName("id_ticket_workflow_item")
    private long idTicketWorkflowItem;

    @SerializedName("ticket_comment")
    private String ticketComment;

    @SerializedName("ticket_comment_type")
    private int ticketCommentType;

    @SerializedName("ticket_comment_by_name")
    private String ticketCommentByName;

    /**
     * The date is kept as the raw string from the server and is not parsed here.
     */
    @SerializedName("ticket_comment_date")
    private String ticketCommentDate;

    // endregion

    // region Getters and Setters

    public long getIdTicketComment() {
        return idTicketComment;
    }

    public void setIdTicketComment(long idTicketComment) {
        this.idTicketComment = idTicketComment;
    }

    public int getIdTicket() {
        return idTicket;
    }

    public void setIdTicket(int idTicket) {
        this.idTicket = idTicket;
    }

    public long getIdTicketWorkflowItem() {
        return idTicketWorkflowItem;
    }

    public void setIdTicketWorkflowItem(long idTicketWorkflowItem) {
        this.idTicketWorkflowItem = idTicketWorkflowItem;
    }

    public String getTicketComment() {
        return ticketComment;
    }

    public void setTicketComment(String ticketComment) {
        this.ticketComment = ticketComment;
    }

    public int getTicketCommentType() {
        return ticketCommentType;
    }

    public void setTicketCommentType(int ticketCommentType) {
        this.ticketCommentType = ticketCommentType;
    }

    public String getTicketCommentByName() {
        return ticketCommentByName;
    }

    public void setTicketCommentByName(String ticketCommentByName) {
        this.ticketCommentByName = ticketCommentByName;
    }

    public String getTicketCommentDate() {
        return ticketCommentDate;
    }

    public void setTicketCommentDate(String ticketCommentDate) {
        this.ticketCommentDate = ticketCommentDate;
    }

    // endregion
}
