/*
 * Turns a failed Retrofit reply into a message for the user, read from the "message" of a JSON
 * error body.
 */
package com.caltetor.data;

import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.caltetor.data.remote.model.ErrorResponse;
import com.caltetor.data.utils.NXOGsonUtils;

import java.io.IOException;

import retrofit2.Response;

public class RetrofitErrorUtils {

    /**
     * The "message" of the reply's error body, or a general message when there is none.
     */
    public static String getError(Response<?> response) {
        String message = null;
        try {
            if (response.errorBody() != null) {
                // OkHttp's error body can be read only once, so a caller gets nothing more from it
                // after this; read and parse errors are logged and fall through to the general
                // message.
                ErrorResponse error = NXOGsonUtils.getInstance().fromJson(response.errorBody().string(), ErrorResponse.class);
                if (error != null) {
                    message = error.getMessage();
                }
            }
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
        }
        // A null or empty message gives the general text, so the result is never empty.
        return TextUtils.isEmpty(message) ? "Something went wrong, please try again" : message;
    }
}
