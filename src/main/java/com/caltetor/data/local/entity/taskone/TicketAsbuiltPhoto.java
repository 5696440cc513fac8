package com.caltetor.data.local.entity.taskone;

import com.google.gson.annotations.SerializedName;

/**
 * An as-built drawing photo of a ticket.
 */
public class TicketAsbuiltPhoto {

    // region Attributes

    @SerializedName("id_ticket_asbuilt")
    private long idTicketAsbuilt;

    @SerializedName("path")
    private String path;

    // endregion

    // region Getters and Setters

    public long getIdTicketAsbuilt() {
        return idTicketAsbuilt;
    }

    public void setIdTicketAsbuilt(long idTicketAsbuilt) {
        this.idTicketAsbuilt = idTicketAsbuilt;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    // endregion
}
