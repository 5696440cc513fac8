/*
 * Describes the Retrofit calls for receiving documents, cycle counts, location lookups, and a few
 * procurement and mock reads. Reads are GET requests whose arguments all travel in the query
 * string. Every state change is a POST whose JsonObject body is turned into the request by the
 * Retrofit converter and sent with explicit JSON Accept and Content-Type headers. Those calls
 * return a raw JsonObject, so callers build request shapes and read response fields themselves,
 * while the typed reads map onto response model classes.
 */
package com.caltetor.data.remote.services.assetone;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.caltetor.data.remote.model.assetone.DocumentDetailResponse;
import com.caltetor.data.remote.model.assetone.DocumentStatusResponse;
import com.caltetor.data.remote.model.assetone.DocumentTypesResponse;
import com.caltetor.data.remote.model.assetone.DocumentsPageResponse;
import com.caltetor.data.remote.model.assetone.DocumentsResponse;
import com.caltetor.data.remote.model.assetone.LocationListResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AssetDocumentsService {
    // Receipts
    @GET("assetone/document/getAvailableDocumentTypes")
    Call<DocumentTypesResponse> getAvailableDocumentTypes();

    @GET("assetone/document/getAvailableDocumentStatuses")
    Call<DocumentStatusResponse> getAvailableDocumentStatuses();

    /**
     * Paged form of getDocumentByLocation. limit and page are primitive ints and are always sent,
     * while a null searchQuery drops the search parameter from the URL. It returns
     * DocumentsPageResponse instead of DocumentsResponse, so callers cannot swap the two versions.
     */
    @GET("assetone/documentv2/getDocumentByLocation")
    Call<DocumentsPageResponse> getDocumentByLocationV2(@Query("location_id") long locationId, @Query("document_details") int documentDetails, @Query("search") String searchQuery, @Query("limit") int limit, @Query("page") int page);

    @GET("assetone/document/getDocumentByLocation")
    Call<DocumentsResponse> getDocumentByLocation(@Query("location_id") long locationId, @Query("document_details") int documentDetails);

    /**
     * The id and the four int arguments are primitives, so every request carries all five query
     * parameters, each written as its decimal text.
     */
    @GET("assetone/document/getDocumentById")
    Call<DocumentDetailResponse> getDocumentById(@Query("document_id") long documentId, @Query("document_details") int documentDetails, @Query("document_items") int documentItems, @Query("document_scanned_items") int documentScannedItems, @Query("document_location_details") int documentLocationDetails);

    /**
     * Request and response are both untyped JsonObjects. The declared Content-Type header replaces
     * the one the body converter would supply, and the Accept header asks for JSON back.
     */
    @POST("assetone/document/rejectReceipt")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<JsonObject> rejectReceipt(@Body JsonObject rejectReceiptRequest);

    @POST("assetone/document/approveReceipt")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<JsonObject> approveReceipt(@Body JsonObject approveReceiptRequest);

    @POST("assetone/document/splitReceivingDocument")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<JsonObject> splitReceivingDocument(@Body JsonObject splitReceivingDocumentRequest);

    @POST("assetone/document/scanReceiveItem")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<JsonObject> scanReceiveItem(@Body JsonObject scanReceiveItemRequest);

    @POST("assetone/document/scanReceiveItemReset")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<JsonObject> scanReceiveItemReset(@Body JsonObject scanReceiveItemResetRequest);

    // FAKE LOCAL
    @GET("mockapi/location/assets")
    Call<JsonArray> getLocationAssets();

    // CYCLE COUNT
    @GET("assetone/cyclecount/getDocumentByCycleCountId")
    Call<DocumentsResponse> getDocumentByCycleCountId(@Query("cycle_count_id") long cycleCountId);

    @GET("assetone/cyclecount/getAvailableCycleCountStatuses")
    Call<DocumentStatusResponse> getAvailableCycleCountStatuses();

    /**
     * Shares DocumentDetailResponse with getDocumentById, so cycle-count details are parsed with
     * the same model as receiving documents.
     */
    @GET("assetone/cyclecount/getCycleCountById")
    Call<DocumentDetailResponse> getCycleCountById(@Query("cycle_count_id") long cycleCountId, @Query("cycle_count_items") int cycleCountItems);

    /**
     * Returns the same DocumentsResponse list model as getDocumentByLocation, keyed by the same
     * location_id query parameter.
     */
    @GET("assetone/cyclecount/getCycleCountForLocation")
    Call<DocumentsResponse> getCycleCountForLocation(@Query("location_id") long locationId);

    // ADDITIONAL TASKS
    @GET("projectone/procurement/getBomGCDetailsList")
    Call<JsonObject> getBomGCDetailsList(@Query("id_boq") String boqId);

    /**
     * Takes the same id_boq query as getBomGCDetailsList but calls a different path. Both point at
     * the projectone area, while most of this interface targets assetone.
     */
    @GET("projectone/procurement/getBomGCDetails")
    Call<JsonObject> getBomGCDetails(@Query("id_boq") String boqId);

    @POST("assetone/cyclecount/approveCycleCount")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<JsonObject> approveCycleCount(@Body JsonObject approveCycleCountRequest);

    /**
     * Built like approveCycleCount: a caller-built JSON body posted with explicit JSON headers,
     * and an untyped JsonObject reply.
     */
    @POST("assetone/cyclecount/discradCycleCount")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<JsonObject> discradCycleCount(@Body JsonObject discradCycleCountRequest);

    @POST("assetone/cyclecount/updateCycleCount")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<JsonObject> updateCycleCount(@Body JsonObject updateCycleCountRequest);

    @POST("assetone/asset/updateAsset")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<JsonObject> updateAsset(@Body JsonObject updateAssetRequest);

    @POST("assetone/cyclecount/updateCycleCountItem")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<JsonObject> updateCycleCountItem(@Body JsonObject updateCycleCountItemRequest);

    @POST("assetone/cyclecount/scanCycleCountItem")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<JsonObject> scanCycleCountItem(@Body JsonObject scanCycleCountItemRequest);

    /**
     * Reads from the mockapi path like getLocationAssets. Here the reply is converted to a
     * JsonObject rather than a JsonArray, so its top level must be an object or conversion fails.
     */
    @GET("mockapi/documents/assets")
    Call<JsonObject> getDocumentAssets();

    // location assigned
    @GET("assetone/general/getLocationList")
    Call<LocationListResponse> getLocations(@Query("location_name") String locationName, @Query("limit") int limit);

    // project location
    @GET("projectone/general/getLocationList")
    Call<LocationListResponse> getAssignedLocations(@Query("location_name") String locationName, @Query("limit") int limit);
}
