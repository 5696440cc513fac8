package com.caltetor.data.remote.services.taskone;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Drone service of the ticket module. The drone steps of a workflow go through TicketService; this
 * one lists the drones.
 */
public interface DroneService {

    /**
     * "drones" of the customer (drone_name, drone_serial_number).
     */
    @GET("taskone/drone/getDrones")
    Call<JsonObject> getDrones();
}
