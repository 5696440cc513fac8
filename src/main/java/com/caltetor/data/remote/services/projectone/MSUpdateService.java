package com.caltetor.data.remote.services.projectone;

import com.caltetor.data.remote.model.projectone.MSUpdateResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MSUpdateService {
    /**
     * The project's milestone updates; firstname and lastname mark the ones the user is
     * responsible for.
     */
    @GET("projectone/board/getMsUpdates")
    Call<MSUpdateResponse> getMsUpdates(@Query("id_project") int idProject, @Query("firstname") String firstname, @Query("lastname") String lastname);
}
