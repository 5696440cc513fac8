package com.caltetor.data.local.computed.taskone;

import com.google.gson.annotations.SerializedName;

/**
 * The analysis requested by a flight-analysis workflow item (the JSON in its status value).
 */
public class WorkflowFlightAnalysis {

    // region Attributes

    @SerializedName("analysis_id")
    private String analysisId;

    // endregion

    // region Getters and Setters

    public String getAnalysisId() {
        return analysisId;
    }

    // endregion
}
