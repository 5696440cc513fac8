/*
 * Holds an attachment or voice note made on the device in the comment_updates table until it is
 * uploaded. Each row records the ticket and workflow item it belongs to, the position where it was
 * made, and a content URI pointing at the data. Room generates the row id on insert, so entries
 * made with the convenience constructor only get their id after they are saved. Room itself builds
 * rows with the no-argument constructor and the setters, because the other constructor is marked
 * @Ignore.
 */
package com.caltetor.data.local.entity.taskone;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * An attachment (type 0) or voice note (type 1) added to a workflow item on the device, kept
 * until it is uploaded.
 */
@Entity(tableName = "comment_updates")
public class CommentUpdateEntity {

    // region Attributes

    @PrimaryKey(autoGenerate = true)
    private long id;

    @SerializedName("id_ticket")
    private int idTicket;

    @SerializedName("id_ticket_workflow_item")
    private long idTicketWorkflowItem;

    /**
     * Coordinates are doubles, so 0.0 is stored when no position is given.
     */
    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("type")
    private int type;

    /**
     * The content URI is kept as a string and must be parsed back into a Uri before the data can
     * be opened.
     */
    @SerializedName("content_uri")
    private String contentUri;

    @SerializedName("associated_workflow_uuid")
    private String associatedWorkflowUUID;

    // endregion

    public CommentUpdateEntity() {
    }

    /**
     * Leaves id at 0, so Room assigns one on insert, and leaves associatedWorkflowUUID null, so
     * that value has to be set through its setter when needed.
     */
    @Ignore
    public CommentUpdateEntity(int idTicket, long idTicketWorkflowItem, double latitude, double longitude, int type, String contentUri) {
        this.idTicket = idTicket;
        this.idTicketWorkflowItem = idTicketWorkflowItem;
        this.latitude = latitude;
        this.longitude = longitude;
        this.type = type;
        this.contentUri = contentUri;
    }

    // region Getters and Setters

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContentUri() {
        return contentUri;
    }

    public void setContentUri(String contentUri) {
        this.contentUri = contentUri;
    }

    public String getAssociatedWorkflowUUID() {
        return associatedWorkflowUUID;
    }

    public void setAssociatedWorkflowUUID(String associatedWorkflowUUID) {
        this.associatedWorkflowUUID = associatedWorkflowUUID;
    }

    // endregion
}
