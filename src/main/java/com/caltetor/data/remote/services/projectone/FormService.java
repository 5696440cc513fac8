/*
 * Declares the Retrofit calls for project forms: loading forms, drafts, layout and lookup data,
 * autocomplete and site details, uploading site documents, and submitting filled forms. Several
 * methods mix query and body arguments, with id_project in the URL while data and flags go in the
 * form or multipart body. Submission comes as eight overloads over two paths.
 * projectone/form/submit takes form-encoded text and uploadsubmit takes multipart with a file,
 * each with or without sitename and lookupAdvTableData.
 */
package com.caltetor.data.remote.services.projectone;

import com.google.gson.JsonObject;
import com.caltetor.data.remote.model.projectone.FormAutoCompleteResponse;
import com.caltetor.data.remote.model.projectone.FormDataDraftResponse;
import com.caltetor.data.remote.model.projectone.FormDataResponse;
import com.caltetor.data.remote.model.projectone.FormDetailLookupAdvanceTableResponse;
import com.caltetor.data.remote.model.projectone.LayoutDistractorResponse;
import com.caltetor.data.remote.model.projectone.LookupResponse;
import com.caltetor.data.remote.model.projectone.LookupTableDataResponse;
import com.caltetor.data.remote.model.projectone.PrequalFormSiteDataResponse;
import com.caltetor.data.remote.model.projectone.SiteDetailResponse;
import com.caltetor.data.remote.model.projectone.SiteDocUploadResponse;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface FormService {
    @GET("projectone/form/getForms")
    Call<FormDataResponse> getFormData();

    /**
     * Although this is a POST, it has no form body. Both arguments are query parameters, so
     * Retrofit posts an empty body to the URL that carries them.
     */
    @POST("projectone/form/getLookupDataAdv")
    Call<JsonObject> getLookupDataAdv(@Query("id_general_detail") long id_general_detail, @Query("general_detail_value") String general_detail_value);

    @GET("projectone/form/getFormDetailLookupAdvTable")
    Call<FormDetailLookupAdvanceTableResponse> getFormDetailLookupAdvTable(@Query("id_form_detail") long idFormDetail, @Query("id_form_data") long idFormData);

    /**
     * Like getLookupDataAdv, this is a POST whose arguments all travel in the query string. Its
     * reply maps onto LookupResponse, which searchLookupAdvanceData also uses.
     */
    @POST("projectone/form/searchLookupData")
    Call<LookupResponse> getFormDetailLookup(@Query("id_general_detail") long idGeneralDetail, @Query("search") String search);

    /**
     * id_project goes in the URL, while idProjectLocation and id_form are form fields. A null
     * idProjectLocation leaves that field out of the body.
     */
    @FormUrlEncoded
    @POST("projectone/form/getProjectLocations")
    Call<PrequalFormSiteDataResponse> getProjectLocations(@Query("id_project") int id_project, @Field("id_project_location") String idProjectLocation, @Field("id_form") int id_form);

    @GET("projectone/form/getAutoCompleteData")
    Call<FormAutoCompleteResponse> getAutoCompleteData(@Query("id_project") int id_project, @Query("field") String field, @Query("search") String search);

    @GET("projectone/form/getFormDrafts")
    Call<FormDataDraftResponse> getFormDrafts(@Query("id_project") int id_project);

    /**
     * Choosing an overload chooses which optional form fields exist. A field missing from the
     * signature is absent from the request entirely, not sent as an empty value.
     */
    @POST("projectone/form/submit")
    @FormUrlEncoded
    Call<JsonObject> submit(@Query("id_project") int id_project, @Field("data") String data, @Field("is_submitted") int isSubmitted);

    @POST("projectone/form/submit")
    @FormUrlEncoded
    Call<JsonObject> submit(@Query("id_project") int id_project, @Field("data") String data, @Field("is_submitted") int isSubmitted, @Field("sitename") String sitename);

    @POST("projectone/form/submit")
    @FormUrlEncoded
    Call<JsonObject> submitWithLookup(@Query("id_project") int id_project, @Field("data") String data, @Field("is_submitted") int isSubmitted, @Field("lookupAdvTableData") String lookupAdvTableData);

    @POST("projectone/form/submit")
    @FormUrlEncoded
    Call<JsonObject> submitWithLookup(@Query("id_project") int id_project, @Field("data") String data, @Field("is_submitted") int isSubmitted, @Field("sitename") String sitename, @Field("lookupAdvTableData") String lookupAdvTableData);

    @Multipart
    @POST("projectone/form/uploadSitedoc")
    Call<SiteDocUploadResponse> uploadSitedoc(@Query("filename") String filename, @Part MultipartBody.Part part);

    @POST("projectone/form/uploadsubmit")
    @Multipart
    Call<JsonObject> submit(@Query("id_project") int id_project, @Part("data") RequestBody data, @Part MultipartBody.Part file, @Part("is_submitted") RequestBody is_submitted);

    @POST("projectone/form/uploadsubmit")
    @Multipart
    Call<JsonObject> submit(@Query("id_project") int id_project, @Part("data") RequestBody data, @Part MultipartBody.Part file, @Part("is_submitted") RequestBody is_submitted, @Part("sitename") RequestBody sitename);

    @POST("projectone/form/uploadsubmit")
    @Multipart
    Call<JsonObject> submitWithLookup(@Query("id_project") int id_project, @Part("data") RequestBody data, @Part MultipartBody.Part file, @Part("is_submitted") RequestBody is_submitted, @Part("lookupAdvTableData") RequestBody lookupAdvTableData);

    @POST("projectone/form/uploadsubmit")
    @Multipart
    Call<JsonObject> submitWithLookup(@Query("id_project") int id_project, @Part("data") RequestBody data, @Part MultipartBody.Part file, @Part("is_submitted") RequestBody is_submitted, @Part("sitename") RequestBody sitename, @Part("lookupAdvTableData") RequestBody lookupAdvTableData);

    @GET("projectone/form/getFormLayoutDistractor")
    Call<LayoutDistractorResponse> getFormLayoutDistractor(@Query("id_project") int id_project);

    /**
     * Every map entry becomes a query parameter. Retrofit throws on a null key or value, so the
     * caller must filter the map first.
     */
    @GET("projectone/form/getLookupData")
    Call<LookupTableDataResponse> getLookupData(@QueryMap Map<String, String> map);

    @GET("projectone/form/searchLookupAdvanceData")
    Call<LookupResponse> searchLookupAdvanceData(@Query("id_lookup_field") long searchId, @Query("search") String search);

    @FormUrlEncoded
    @POST("projectone/form/getSiteDetails")
    Call<SiteDetailResponse> getSiteDetails(@Query("id_project") int projectId, @Field("id_project_location") String locationId);
}
