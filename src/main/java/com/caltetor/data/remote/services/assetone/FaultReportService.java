/*
 * Declares the Retrofit calls for fault reports: category and status lookups, fetching one report
 * or a location's reports, creating a report, and approving or rejecting one. Reads are GETs with
 * query parameters. Every write posts a caller-built JsonObject with explicit JSON headers and
 * returns an untyped JsonObject, so the required body fields are not fixed here.
 */
package com.caltetor.data.remote.services.assetone;

import com.google.gson.JsonObject;
import com.caltetor.data.remote.model.assetone.FaultReportCategoriesResponse;
import com.caltetor.data.remote.model.assetone.FaultReportsResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FaultReportService {
    @GET("assetone/faultreport/getActiveCategories")
    Call<FaultReportCategoriesResponse> getActiveCategories();

    @GET("assetone/faultreport/getCategories")
    Call<FaultReportCategoriesResponse> getCategories();

    /**
     * Takes the same JsonObject-in, JsonObject-out form as rejectFaultReport but posts to its own
     * path, so the two are separate server actions.
     */
    @POST("assetone/faultreport/cmRejectFaultReport")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<JsonObject> cmRejectFaultReport(@Body JsonObject cmRejectFaultReportRequest);

    @POST("assetone/faultreport/cmApproveFaultReport")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<JsonObject> cmApproveFaultReport(@Body JsonObject cmApproveFaultReportRequest);

    @POST("assetone/faultreport/approveFaultReport")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<JsonObject> approveFaultReport(@Body JsonObject approveFaultReportRequest);

    @POST("assetone/faultreport/rejectFaultReport")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<JsonObject> rejectFaultReport(@Body JsonObject rejectFaultReportRequest);

    /**
     * Loads one report by its numeric id. getReportByUniqueIdentifier loads one by its
     * unique_identifier string instead. Both reply with a raw JsonObject.
     */
    @GET("assetone/faultreport/getReportById")
    Call<JsonObject> getReportById(@Query("id_fault_report") long faultReportId);

    @GET("assetone/faultreport/getReportByUniqueIdentifier")
    Call<JsonObject> getReportByUniqueIdentifier(@Query("unique_identifier") String faultReportUUID);

    @GET("assetone/faultreport/getReportsForLocation")
    Call<FaultReportsResponse> getReportsForLocation(@Query("id_location") long locationId);

    @GET("assetone/faultreport/getAvailableReportStatuses")
    Call<JsonObject> getAvailableReportStatuses();

    @POST("assetone/faultreport/createFaultReport")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<JsonObject> createFaultReport(@Body JsonObject createFaultReportRequest);
}
