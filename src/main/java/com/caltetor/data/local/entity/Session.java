package com.caltetor.data.local.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The server session of the logged-in user; its token goes with every request.
 */
public class Session {
    // region Attributes

    @SerializedName("token")
    private String token;

    // endregion

    // region Getters and Setters

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    // endregion
}
