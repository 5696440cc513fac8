package com.caltetor.data.remote.services;

import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The shoutbox of the selected customer.
 */
public interface ShoutboxService {
    /**
     * The customer's messages, "chats".
     */
    @GET("gtac/shoutbox/getChats")
    Call<JsonObject> getChats();

    @FormUrlEncoded
    @POST("gtac/shoutbox/saveChat")
    Call<JsonObject> saveChat(@Field("shoutbox_chat") String chat);

    /**
     * A photo or video posted as a message.
     */
    @Multipart
    @POST("gtac/shoutbox/uploadAttachment")
    Call<JsonObject> uploadAttachment(@Part MultipartBody.Part file);
}
