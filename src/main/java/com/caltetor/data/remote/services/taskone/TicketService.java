package com.caltetor.data.remote.services.taskone;

import com.caltetor.data.remote.model.BaseResponse;
import com.caltetor.data.remote.model.taskone.WorkflowItemResponse;
import com.caltetor.data.remote.model.taskone.WorkflowSubmissionResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import com.google.gson.JsonObject;
import com.caltetor.data.remote.model.UploadResponse;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Multipart;
import retrofit2.http.Part;

public interface TicketService {
    /**
     * json: the comment as a JSON object (id_ticket, id_ticket_workflow_item, ticket_comment,
     * optional latitude and longitude).
     */
    @FormUrlEncoded
    @POST("taskone/ticket/saveTicketWfComment")
    Call<BaseResponse> saveTicketWfComment(@Field("data") String json);

    @GET("taskone/ticket/getTicketWorkflowItem")
    Call<WorkflowItemResponse> getTicketWorkflowItem(@Query("id_ticket") long idTicket, @Query("id_ticket_workflow_item") long idTicketWorkflowItem);

    /**
     * payload: JSON object with id_ticket, id_ticket_workflow_item, project_id and flight_id. With
     * stopIfNewFiles 1 the server refuses while new files are still arriving.
     */
    @FormUrlEncoded
    @POST("taskone/drone/downloadProjectFlightFiles")
    Call<WorkflowSubmissionResponse> downloadProjectFlightFiles(@Field("payload") String payload, @Field("stop_if_new_files") int stopIfNewFiles);

    @FormUrlEncoded
    @POST("taskone/drone/downloadProjectFlightAnalysis")
    Call<WorkflowSubmissionResponse> downloadProjectFlightAnalysis(@Field("payload") String payload);

    @GET("taskone/drone/checkProjectFlightAnalysis")
    Call<WorkflowItemResponse> checkProjectFlightAnalysis(@Query("id_ticket") long idTicket, @Query("id_ticket_workflow_item") long idTicketWorkflowItem, @Query("analysis_id") String analysisId);

    /**
     * option 1 accepts the analysis result, any other value rejects it.
     */
    @FormUrlEncoded
    @POST("taskone/drone/confirmRustAnalysisResult")
    Call<WorkflowSubmissionResponse> confirmRustAnalysisResult(@Field("id_ticket") long idTicket, @Field("id_ticket_workflow_item") long idTicketWorkflowItem, @Field("option") int option);

    /**
     * Raises an alert ticket at the user's position; latitude and longitude may be null.
     */
    @FormUrlEncoded
    @POST("taskone/ticket/createTicket")
    Call<BaseResponse> createTicket(@Field("firstname") String firstname, @Field("lastname") String lastname,
                                    @Field("latitude") Double latitude, @Field("longitude") Double longitude,
                                    @Field("address") String address);

    // Ticket screens (com.ralrimex.taskone); the lists come back under the key named in each note.

    /**
     * Tickets of the project, "tickets"; mine 1 keeps those assigned to the user.
     */
    @GET("taskone/ticket/getTickets")
    Call<JsonObject> getTickets(@Query("mine") int mine, @Query("search") String search);

    /**
     * One ticket with its "workflow_templates", "workflow_items", "locations" and "comments".
     */
    @GET("taskone/ticket/getTicketDetails")
    Call<JsonObject> getTicketDetails(@Query("id_ticket") long idTicket);

    /**
     * "comments" of the ticket, or of one of its workflow items when that id is given.
     */
    @GET("taskone/ticket/getTicketComments")
    Call<JsonObject> getTicketComments(@Query("id_ticket") long idTicket, @Query("id_ticket_workflow_item") Long idTicketWorkflowItem);

    /**
     * "photos": the ticket's as-built photos (id_ticket_asbuilt, path).
     */
    @GET("taskone/ticket/getTicketAsbuiltPhotos")
    Call<JsonObject> getTicketAsbuiltPhotos(@Query("id_ticket") long idTicket);

    /**
     * A file attached to a ticket or workflow item; the answer's "comment" is the comment made of it.
     */
    @Multipart
    @POST("taskone/ticket/uploadWorkflowAttachment")
    Call<UploadResponse> uploadWorkflowAttachment(@Part MultipartBody.Part file, @Part("id_ticket") RequestBody idTicket,
                                                  @Part("id_ticket_workflow_item") RequestBody idTicketWorkflowItem,
                                                  @Part("latitude") RequestBody latitude, @Part("longitude") RequestBody longitude);

    /**
     * "departments" of a workflow item (department_name).
     */
    @GET("taskone/ticket/getWorkflowItemDepartments")
    Call<JsonObject> getWorkflowItemDepartments(@Query("id_ticket_workflow_item") long idTicketWorkflowItem);

    /**
     * "teams" of a workflow item (team_name, team_members).
     */
    @GET("taskone/ticket/getWorkflowItemTeams")
    Call<JsonObject> getWorkflowItemTeams(@Query("id_ticket_workflow_item") long idTicketWorkflowItem);

    /**
     * "checklist" of a workflow item (ticket_checklist_item_name).
     */
    @GET("taskone/ticket/getTicketChecklist")
    Call<JsonObject> getTicketChecklist(@Query("id_ticket_workflow_item") long idTicketWorkflowItem);

    /**
     * "questionnaire" answers of a workflow item (question, answer).
     */
    @GET("taskone/ticket/getQuestionnaireResult")
    Call<JsonObject> getQuestionnaireResult(@Query("id_ticket_workflow_item") long idTicketWorkflowItem);

    /**
     * "tickets" raised from a workflow item (ticket_subject, ticket_status_name).
     */
    @GET("taskone/ticket/getSubTickets")
    Call<JsonObject> getSubTickets(@Query("id_ticket_workflow_item") long idTicketWorkflowItem);

    /**
     * "sites" of an incident (project_location_name, site_id): type 0 those affected, id a
     * workflow item; type 1 the priority sites, id a ticket.
     */
    @GET("taskone/incident/getIncidentSites")
    Call<JsonObject> getIncidentSites(@Query("type") int type, @Query("id") long id);

    /**
     * "incidents" of the customer (incident_name, incident_description).
     */
    @GET("taskone/incident/getIncidents")
    Call<JsonObject> getIncidents();

    /**
     * data: JSON object with id_ticket, id_ticket_workflow_item, ticket_workflow_item_status,
     * ticket_workflow_item_status_value and ticket_workflow_item_acknowledged.
     */
    @FormUrlEncoded
    @POST("taskone/ticket/saveWorkflowItem")
    Call<WorkflowSubmissionResponse> saveWorkflowItem(@Field("data") String data);

    /**
     * "workflow_item_types", "workflow_item_statuses" and "workflow_value_items".
     */
    @GET("taskone/ticket/getOptions")
    Call<JsonObject> getOptions();
}
