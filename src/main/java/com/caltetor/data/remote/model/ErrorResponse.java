package com.caltetor.data.remote.model;

import com.google.gson.annotations.SerializedName;

/**
 * The body of an error reply.
 */
public class ErrorResponse {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
