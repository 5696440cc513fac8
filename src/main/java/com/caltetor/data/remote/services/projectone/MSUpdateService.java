package com.caltetor.data.remote.services.projectone;

import com.caltetor.data.remote.model.BaseResponse;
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
     */
    @FormUrlEncoded
    @POST("projectone/board/updateMsDate")
    Call<BaseResponse> updateMsDate(@Field("id_ms_update") long idMsUpdate, @Field("date_type") String dateType, @Field("date") String date);

    @FormUrlEncoded
    @POST("projectone/board/acceptMsUpdate")
    Call<BaseResponse> acceptMsUpdate(@Field("id_ms_update") long idMsUpdate);

    @FormUrlEncoded
    @POST("projectone/board/rejectMsUpdate")
    Call<BaseResponse> rejectMsUpdate(@Field("id_ms_update") long idMsUpdate);
}
