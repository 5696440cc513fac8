/*
 * Declares the Retrofit calls for quality checklists at project sites: permissions, site lists,
 * checklist data, item updates and acknowledgements, photo upload and edit, punchlist clearing,
 * as-built photos and coordinates, and site check-in or check-out. Most writes are form-encoded
 * POSTs, and several put id_customer in the query string while the project and payload go in the
 * body. Some paths are declared twice with different parameters or response models, so the chosen
 * method decides which fields are sent and how the reply is parsed.
 */
package com.caltetor.data.remote.services.projectone;

import com.google.gson.JsonObject;
import com.caltetor.data.remote.model.BaseResponse;
import com.caltetor.data.remote.model.projectone.AsbuiltCoordResponse;
import com.caltetor.data.remote.model.projectone.AsbuiltUploadResponse;
import com.caltetor.data.remote.model.projectone.ChecklistPhotoResponse;
import com.caltetor.data.remote.model.projectone.PermissionResponse;
import com.caltetor.data.remote.model.projectone.PunchlistResponse;
import com.caltetor.data.remote.model.projectone.QMSApproverListResponse;
import com.caltetor.data.remote.model.projectone.QMSDataResponse;
import com.caltetor.data.remote.model.projectone.QMSPhotoResponse;
import com.caltetor.data.remote.model.projectone.QmsPhotoEditResponse;
import com.caltetor.data.remote.model.projectone.QmsSampleImagesResponse;
import com.caltetor.data.remote.model.projectone.SiteListResponse;
import com.caltetor.data.remote.model.projectone.UpdateQmsChecklistItemResponse;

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

public interface QMSService {
    @GET("projectone/qms/getPermissions")
    Call<PermissionResponse> getPermissions();

    /**
     * Fixed form of the site list call, sending only id_project. The QueryMap overload hits the
     * same path with whatever parameters the caller supplies, and Retrofit throws on a null key or
     * value in that map.
     */
    @GET("projectone/qms/getSiteList")
    Call<SiteListResponse> getSites(@Query("id_project") int projectId);

    @FormUrlEncoded
    @POST("projectone/qms/getQMSData")
    Call<QMSDataResponse> getQMSData(@Field("id_project") int projectId, @Field("sites") String sites);

    // sitelist search
    @GET("projectone/qms/getSiteList")
    Call<SiteListResponse> getSites(@QueryMap Map<String, String> queryMap);

    /**
     * This overload sends no qms_item_acknowleged field at all. The next one adds it, so callers
     * pick an overload by whether an acknowledgement value should be sent.
     */
    @FormUrlEncoded
    @POST("projectone/qms/updateChecklistItem")
    Call<UpdateQmsChecklistItemResponse> updateChecklistItem(@Field("id_project_location") long projectLocationID, @Field("id_qms_checklist_data") long checklistItemId, @Field("qms_item_data_result") int itemDataResult, @Field("qms_photo_comment") String photoComment);

    @FormUrlEncoded
    @POST("projectone/qms/updateChecklistItem")
    Call<UpdateQmsChecklistItemResponse> updateChecklistItem(@Field("id_project_location") long projectLocationID, @Field("id_qms_checklist_data") long checklistItemId, @Field("qms_item_data_result") int itemDataResult, @Field("qms_photo_comment") String photoComment, @Field("qms_item_acknowleged") int itemAcknowledged);

    @GET("projectone/qms/getQmsCheckListPhoto")
    Call<ChecklistPhotoResponse> getQmsCheckListPhoto(@Query("id_project") int projectId, @Query("id_project_location") long projectLocationID, @Query("id_qms_checklist_data") long checklistItemId);

    /**
     * submitQmsCheckList and updateQmsCheckList take the same arguments and split them the same
     * way: the customer id in the URL and the rest as form fields. They parse replies into
     * different models, QMSDataResponse here and BaseResponse for the update.
     */
    @FormUrlEncoded
    @POST("projectone/qms/submitQmsCheckList")
    Call<QMSDataResponse> submitQmsCheckList(@Query("id_customer") int customerId, @Field("id_project") long projectId, @Field("checklist") String checklist, @Field("detail") String detail, @Field("firstname") String firstname, @Field("lastname") String lastname);

    @FormUrlEncoded
    @POST("projectone/qms/updateQmsCheckList")
    Call<BaseResponse> updateQmsCheckList(@Query("id_customer") int customerId, @Field("id_project") long projectId, @Field("checklist") String checklist, @Field("detail") String detail, @Field("firstname") String firstname, @Field("lastname") String lastname);

    @GET("projectone/qms/getQmsChecklistSubmissionFormData")
    Call<QMSApproverListResponse> getQmsApprovers(@Query("id_project") int projectId);

    /**
     * The acknowledger and date go as plain strings, so their format is set by the caller. status
     * is a primitive and is always sent.
     */
    @FormUrlEncoded
    @POST("projectone/qms/ackQmsChecklist")
    Call<BaseResponse> ackQmsChecklist(@Field("id_qms_checklist_data") long qms_checklist_data, @Field("qms_item_acknowleged") int status, @Field("qms_item_acknowleged_by") String acknowledged_by, @Field("qms_item_acknowleged_date") String acknowledged_date);

    /**
     * Takes the file part, nine named text parts, and id_customer in the query string. Each named
     * part must be a RequestBody the caller builds, so latitude and longitude travel as text.
     */
    @Multipart
    @POST("projectone/qms/photoupload")
    Call<QMSPhotoResponse> upload(@Part MultipartBody.Part filePart, @Query("id_customer") int customerId, @Part("id_project") RequestBody idProject, @Part("location") RequestBody location, @Part("id_qms_checklist") RequestBody idQmsChecklist, @Part("id_qms_checklist_data") RequestBody idQmsChecklistData, @Part("qms_item_description") RequestBody description, @Part("qms_photo_description") RequestBody photoDescription, @Part("qms_photo_tag") RequestBody photoTag, @Part("latitude") RequestBody latitude, @Part("longitude") RequestBody longitude);

    @FormUrlEncoded
    @POST("projectone/qms/photoedit")
    Call<QmsPhotoEditResponse> photoEdit(@Field("id_qms_photo") long idQmsPhoto, @Field("photo") String photo);

    @FormUrlEncoded
    @POST("projectone/qms/getUploadImagespData")
    Call<QmsSampleImagesResponse> getUploadImagespData(@Query("id_customer") int customerId, @Field("id_project") long projectId, @Field("id_qms_list") String idQmsList);

    @FormUrlEncoded
    @POST("projectone/qms/clearQmsPunchlist")
    Call<BaseResponse> clearQmsPunchlist(@Query("id_customer") int id_customer, @Field("id_project") long id_project, @Field("punchlist") String punchlist);

    /**
     * Same path and arguments as clearQmsPunchlist. Only the reply model differs,
     * PunchlistResponse instead of BaseResponse, so a caller that needs the punchlist reply fields
     * uses this one.
     */
    @FormUrlEncoded
    @POST("projectone/qms/clearQmsPunchlist")
    Call<PunchlistResponse> clearQmsPunchlistNew(@Query("id_customer") int id_customer, @Field("id_project") long id_project, @Field("punchlist") String punchlist);

    /**
     * As-built photo handling spans four paths: this multipart upload, asbuiltPhotoCoordSave with
     * coordinates sent as one data string, and two deletes keyed by the numeric coordinate id or
     * photo id.
     */
    @Multipart
    @POST("projectone/qms/asbuiltphotoupload")
    Call<AsbuiltUploadResponse> asbuiltPhotoUpload(@Part MultipartBody.Part filePart,@Part("id_project")RequestBody id_project,@Part("id_project_location")RequestBody id_project_location,@Part("id_qms_checklist")RequestBody id_qms_checklist);
    @FormUrlEncoded
    @POST("projectone/qms/asbuiltphotocoordsave")
    Call<AsbuiltCoordResponse> asbuiltPhotoCoordSave(@Field("data") String data);
    @FormUrlEncoded
    @POST("projectone/qms/asbuiltphotocoorddelete")
    Call<BaseResponse> asbuiltPhotoCoordDelete(@Field("id_qms_asbuilt_coordinate") long id_qms_asbuilt_coordinate);
    @FormUrlEncoded
    @POST("projectone/qms/asbuiltphotodelete")
    Call<BaseResponse> asbuiltPhotoDelete(@Field("id_qms_asbuilt") long id_qms_asbuilt);

    /**
     * latitude, longitude and last_updated are plain strings, so their formatting is up to the
     * caller. idProjectLocation and access are primitives and always present, and any null string
     * is left out of the form body.
     */
    @FormUrlEncoded
    @POST("projectone/qms/checkInOrOut")
    Call<JsonObject> checkInOrOut(
            @Field("id_project_location") long idProjectLocation,
            @Field("access") int access,
            @Field("PTID") String ptid,
            @Field("last_updated") String lastupdated,
            @Field("latitude") String latitude,
            @Field("longitude") String longitude,
            @Field("timezone") String timezone
    );
}
