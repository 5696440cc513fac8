package com.caltetor.data.local.entity.taskone;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A ticket kept on the device for offline work.
 */
@Entity(tableName = "tickets")
public class TicketEntity {

    // region Attributes

    @PrimaryKey
    @SerializedName("id_ticket")
    private int idTicket;

    /**
     * Each text field is null when the JSON omits its key, so code that displays these fields must
     * handle null.
     */
    @SerializedName("ticket_subject")
    private String ticketSubject;

    @SerializedName("ticket_status_name")
    private String ticketStatusName;

    @SerializedName("ticket_priority_name")
    private String ticketPriorityName;

    @SerializedName("ticket_type_name")
    private String ticketTypeName;

    @SerializedName("ticket_category_name")
    private String ticketCategoryName;

    @SerializedName("ticket_subcategory_name")
    private String ticketSubcategoryName;

    /**
     * PTID of the user the ticket is assigned to.
     */
    @SerializedName("ticket_assigned_to")
    private String ticketAssignedTo;

    // endregion

    // region Getters and Setters

    public int getIdTicket() {
        // Returns 0 for a ticket built without an id, and Room stores that 0 as the key because it
        // does not generate one.
        return idTicket;
    }

    public void setIdTicket(int idTicket) {
        this.idTicket = idTicket;
    }

    public String getTicketSubject() {
        return ticketSubject;
    }

    public void setTicketSubject(String ticketSubject) {
        this.ticketSubject = ticketSubject;
    }

    public String getTicketStatusName() {
        return ticketStatusName;
    }

    public void setTicketStatusName(String ticketStatusName) {
        this.ticketStatusName = ticketStatusName;
    }

    public String getTicketPriorityName() {
        return ticketPriorityName;
    }

    public void setTicketPriorityName(String ticketPriorityName) {
        this.ticketPriorityName = ticketPriorityName;
    }

    public String getTicketTypeName() {
        return ticketTypeName;
    }

    public void setTicketTypeName(String ticketTypeName) {
        this.ticketTypeName = ticketTypeName;
    }

    public String getTicketCategoryName() {
        return ticketCategoryName;
    }

    public void setTicketCategoryName(String ticketCategoryName) {
        this.ticketCategoryName = ticketCategoryName;
    }

    public String getTicketSubcategoryName() {
        return ticketSubcategoryName;
    }

    public void setTicketSubcategoryName(String ticketSubcategoryName) {
        this.ticketSubcategoryName = ticketSubcategoryName;
    }

    public String getTicketAssignedTo() {
        return ticketAssignedTo;
    }

    public void setTicketAssignedTo(String ticketAssignedTo) {
        this.ticketAssignedTo = ticketAssignedTo;
    }

    // endregion
}
