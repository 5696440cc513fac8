package com.caltetor.data.local.computed.taskone;

import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;

/**
 * The flight files of a flight-files workflow item (the JSON in its status value).
 */
public class FLightFileList {

    // region Attributes

    @SerializedName("files")
    private JsonArray files;

    // endregion

    // region Getters and Setters

    public JsonArray getFiles() {
        return files;
    }

    // endregion
}
