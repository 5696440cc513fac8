/*
 * Declares the Retrofit HTTP calls for sign-in, session and account reads, app config, Firebase
 * and location updates, password changes and realtime event polling; Retrofit builds the
 * implementation from the annotations. Every method returns a Call that sends nothing until the
 * caller executes or enqueues it, and a Call runs only once, so a retry needs clone(). Paths have
 * no leading slash, so they resolve against the base URL given to the Retrofit builder.
 */
package com.caltetor.data.remote.services;

import com.google.gson.JsonObject;
import com.caltetor.data.remote.model.AppConfigResponse;
import com.caltetor.data.remote.model.AuthResponse;
import com.caltetor.data.remote.model.AuthUserResponse;
import com.caltetor.data.remote.model.BaseResponse;
import com.caltetor.data.remote.model.CustomersResponse;
import com.caltetor.data.remote.model.FirebaseResponse;
import com.caltetor.data.remote.model.InitialDataResponse;
import com.caltetor.data.remote.model.taskone.LocationUpdateResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AuthService {
    @GET("auth/getAppConfig")
    Call<AppConfigResponse> getAppConfig();

    /**
     * Each map entry becomes one form field. Retrofit throws on a null key or value in a FieldMap,
     * so callers must drop empty entries before calling.
     */
    @POST("auth/helperLogin")
    @FormUrlEncoded
    Call<AuthResponse> login(@FieldMap Map<String, String> params);

    /**
     * SSO endpoint (form-urlencoded).
     */
    @POST("auth/sso")
    @FormUrlEncoded
    Call<AuthResponse> sso(@FieldMap Map<String, String> params);

    /**
     * SSO endpoint (JSON body).
     */
    @POST("auth/sso")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<AuthResponse> sso(@Body JsonObject body);

    /**
     * archive is a primitive int, so it is always sent as its decimal text. Retrofit leaves out a
     * query parameter whose value is null, which is also how a null since reaches
     * getRealtimeEvents as no parameter at all.
     */
    @GET("auth/fetchData")
    Call<InitialDataResponse> fetchData(@Query("PTID") String ptid, @Query("archive") int archive);

    @GET("auth/getCustomers")
    Call<CustomersResponse> getCustomers(@Query("PTID") String ptid);

    @GET("auth/getSession")
    Call<AuthResponse> getSession(@Query("PTID") String ptid);

    @FormUrlEncoded
    @POST("auth/updateFirebase")
    Call<FirebaseResponse> updateFirebase(@FieldMap Map<String, String> map);

    @GET("auth/getAuthUser")
    Call<AuthUserResponse> getAuthUser(@Query("PTID") String ptid);

    @FormUrlEncoded
    @POST("auth/updateLocation")
    Call<LocationUpdateResponse> updateLocation(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("auth/resetPassword")
    Call<BaseResponse> resetPassword(@Field("userid") String userid, @Field("email") String email);

    @FormUrlEncoded
    @POST("auth/changePassword")
    Call<BaseResponse> changePassword(@Field("data") String jDataSend);

    @FormUrlEncoded
    @POST("auth/acceptAgreement")
    Call<BaseResponse> acceptAgreement(@Field("PTID") String PTID);

    /**
     * The realtime events of the session's customer after since (a null since: after the session
     * was loaded), and last_id, the since of the next call.
     */
    @GET("gtac/realtime/getEvents")
    Call<JsonObject> getRealtimeEvents(@Query("since") Long since);
}
