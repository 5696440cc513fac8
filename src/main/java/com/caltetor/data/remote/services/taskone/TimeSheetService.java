package com.caltetor.data.remote.services.taskone;

import com.google.gson.JsonObject;
import com.caltetor.data.remote.model.taskone.timesheet.SaveTimeSheetResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Field;

public interface TimeSheetService {
    /**
     * The week of date (yyyy-MM-dd): its days with their entries, the jobs and the cost types.
     */
    @GET("staffone/timesheet/getCalenderDataByWeekDate")
    Call<JsonObject> getCalenderDataByWeekDate(@Query("id_project") int idProject, @Query("date") String date);

    @FormUrlEncoded
    @POST("staffone/timesheet/saveTimeSheet")
    Call<SaveTimeSheetResponse> saveTimeSheet(@FieldMap Map<String, String> params);

    // Bundy clock (com.ralrimex.taskone.ui.bundyclock).

    /**
     * What a clock-in can name: "jobs", "cost_types" and "tickets" (id_ticket, text) of the project.
     */
    @GET("staffone/timesheet/getOptions")
    Call<JsonObject> getOptions();

    /**
     * "clocked_in": whether the user is clocked in now.
     */
    @GET("staffone/timesheet/getBundyClock")
    Call<JsonObject> getBundyClock();

    @FormUrlEncoded
    @POST("staffone/timesheet/clockIn")
    Call<JsonObject> clockIn(@Field("id_job") long idJob, @Field("id_time_sheet_cost_type") long idTimeSheetCostType, @Field("id_ticket") long idTicket);

    @POST("staffone/timesheet/clockOut")
    Call<JsonObject> clockOut();
}
