package com.caltetor.data.local.computed.taskone;

import com.google.gson.annotations.SerializedName;

/**
 * The flight created by a flight-creation workflow item (the JSON in its status value).
 */
public class WorkFlowItemFlight {

    // region Attributes

    @SerializedName("project_id")
    private String projectId;

    @SerializedName("flight_id")
    private String flightId;

    // endregion

    // region Getters and Setters

    public String getProjectId() {
        return projectId;
    }

    public String getFlightId() {
        return flightId;
    }

    // endregion
}
