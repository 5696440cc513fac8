package com.caltetor.data.remote.services.projectone;

import com.caltetor.data.remote.model.projectone.MSUpdateResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MSUpdateService {
    /**
     * The project's milestone updates; firstname and lastname mark the ones the user is
     * responsible for.
     */
    @GET("projectone/board/getMsUpdates")
    Call<MSUpdateResponse> getMsUpdates(@Query("id_project") int idProject, @Query("firstname") String firstname, @Query("lastname") String lastname);

    /**
     * Sets one date of an update; dateType is planned, forecast or actual, date is yyyy-MM-dd.
     * This and the two below answer with the update as it now is.
     */
    @FormUrlEncoded
    @POST("projectone/board/updateMsDate")
    Call<MSUpdateResponse> updateMsDate(@Field("id_ms_update") long idMsUpdate, @Field("date_type") String dateType, @Field("date") String date);

    @FormUrlEncoded
    @POST("projectone/board/acceptMsUpdate")
    Call<MSUpdateResponse> acceptMsUpdate(@Field("id_ms_update") long idMsUpdate);

    @FormUrlEncoded
    @POST("projectone/board/rejectMsUpdate")
    Call<MSUpdateResponse> rejectMsUpdate(@Field("id_ms_update") long idMsUpdate);
}
