package com.caltetor.data.local.computed.taskone;

import com.google.gson.annotations.SerializedName;

/**
 * The result of a rust analysis workflow item (the JSON in its status value).
 * The levels are percentages as text, e.g. "62.5%".
 */
public class RustAnalysisResult {

    // region Attributes

    @SerializedName("level5percent")
    private String level5percent;

    @SerializedName("level4percent")
    private String level4percent;

    // endregion

    // region Getters and Setters

    public String getLevel5percent() {
        return level5percent;
    }

    public String getLevel4percent() {
        return level4percent;
    }

    // endregion
}
