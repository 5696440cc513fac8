package com.caltetor.data.remote.model;

import com.google.gson.annotations.SerializedName;

public class FirebaseResponse extends BaseResponse {

    /** The token in the encoded form in which the server keeps it. */
    @SerializedName("encoded_fcm_token")
    private String encodedFcmToken;

    public String getEncodedFcmToken() {
        return encodedFcmToken;
    }
}
