/*
 * Maps one location of a ticket both to a row of the tklocations table and to a JSON object read
 * or written by Gson. Each field's JSON key comes from its annotation, while its column is named
 * after the Java field itself. The key is the server's location id rather than one made on the
 * device, and the ticket is tied in through idTicket, the same column name WorkflowItemEntity
 * uses.
 */
package com.caltetor.data.local.entity.taskone;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A project location a ticket is raised for.
 */
@Entity(tableName = "tklocations")
public class TicketLocationEntity {

    // region Attributes

    @PrimaryKey
    @SerializedName("id_ticket_location")
    private long idTicketLocation;

    /**
     * Int, unlike the long location ids beside it; Gson leaves 0 here when the JSON lacks the key.
     */
    @SerializedName("id_ticket")
    private int idTicket;

    @SerializedName("id_project_location")
    private long idProjectLocation;

    @SerializedName("ticket_location_name")
    private String ticketLocationName;

    /**
     * Absent coordinates stay 0.0, so a missing value reads the same as a real point at latitude
     * 0, longitude 0.
     */
    @SerializedName("ticket_location_latitude")
    private double ticketLocationLatitude;

    @SerializedName("ticket_location_longitude")
    private double ticketLocationLongitude;

    // endregion

    // region Getters and Setters

    public long getIdTicketLocation() {
        return idTicketLocation;
    }

    public void setIdTicketLocation(long idTicketLocation) {
        this.idTicketLocation = idTicketLocation;
    }

    public int getIdTicket() {
        return idTicket;
    }

    public void setIdTicket(int idTicket) {
        this.idTicket = idTicket;
    }

    public long getIdProjectLocation() {
        return idProjectLocation;
    }

    public void setIdProjectLocation(long idProjectLocation) {
        this.idProjectLocation = idProjectLocation;
    }

    public String getTicketLocationName() {
        return ticketLocationName;
    }

    public void setTicketLocationName(String ticketLocationName) {
        this.ticketLocationName = ticketLocationName;
    }

    public double getTicketLocationLatitude() {
        return ticketLocationLatitude;
    }

    public void setTicketLocationLatitude(double ticketLocationLatitude) {
        this.ticketLocationLatitude = ticketLocationLatitude;
    }

    public double getTicketLocationLongitude() {
        return ticketLocationLongitude;
    }

    public void setTicketLocationLongitude(double ticketLocationLongitude) {
        this.ticketLocationLongitude = ticketLocationLongitude;
    }

    // endregion
}
