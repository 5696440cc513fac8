package com.caltetor.data.remote.model;

import com.google.gson.annotations.SerializedName;

/**
 * Fields every reply of the server carries: status 1 for success, 0 for a refusal, and a message.
 */
public class BaseResponse {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
