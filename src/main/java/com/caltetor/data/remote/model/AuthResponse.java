/*
 * Carries the user, two Session objects and a set of feature flags and settings parsed by Gson
 * from a server reply, exposed through plain getters and setters. Keys named in @SerializedName
 * override the field names. The user and session fields have no annotation, so under Gson's
 * default naming they map to keys identical to their field names. No field has an initializer, so
 * any key missing from the JSON leaves false, 0, 0.0 or null. Nothing here validates, converts or
 * derives values.
 */
package com.caltetor.data.remote.model;

import com.google.gson.annotations.SerializedName;
import com.caltetor.data.local.computed.projectone.ProjectLocationAccess;
import com.caltetor.data.local.computed.realtime.RealtimeEventItem;
import com.caltetor.data.local.computed.taskone.TicketAccess;
import com.caltetor.data.local.entity.Session;
import com.caltetor.data.local.entity.User;

import java.util.List;

/**
 * Gson also fills fields declared in superclasses, so whatever BaseResponse declares is read from
 * the same JSON object.
 */
public class AuthResponse extends BaseResponse {

    private User user;
    /**
     * Gson binds by the annotated key, not by accessor names. Renaming isRealtimeEnabled() or
     * setRealtimeEnabled() does not change parsing, while renaming the key does.
     */
    @SerializedName("is_realtime_enabled")
    private boolean isRealtimeEnabled;
    @SerializedName("is_app_event_tracking_enabled")
    private boolean isAppEventTrackingEnabled;
    private Session session;
    @SerializedName("gallery_photo_upload_disabled")
    private boolean galleryPhotoUploadDisabled;
    @SerializedName("qms_severity_selection_disabled")
    private boolean qmsSeveritySelectionDisabled;
    @SerializedName("is_location_tracking_enabled")
    private boolean isLocationTrackingEnabled;
    /**
     * Declared int, so a fractional JSON number such as 15.5 makes Gson fail the whole parse. The
     * float field below accepts both 15 and 15.5. An absent key yields 0.
     */
    @SerializedName("ims_user_location_update")
    private int locationUpdateTimeInterval;
    @SerializedName("ims_user_distance_differ")
    private float locationUpdateDistanceInterval;
    @SerializedName("ims_workflow_dependency")
    private boolean imsWorkflowDependency;
    /**
     * A second Session read from its own key, independent of session, so either one may be null
     * while the other is set.
     */
    @SerializedName("session_cm")
    private Session sessionCM;
    @SerializedName("ims_opentok")
    private boolean imsOpentok;
    @SerializedName("ims_enabled")
    private boolean imsEnabled;
    /**
     * Null when the key is absent or sent as JSON null, so callers must check before use.
     */
    @SerializedName("current_check_in")
    private ProjectLocationAccess currentCheckIn;
    /**
     * Unlike the other keys this one is camelCase. Gson matches keys exactly, so a reply sending
     * incident_enabled would leave this false.
     */
    @SerializedName("incidentEnabled")
    private boolean incidentEnabled;
    @SerializedName("ims_ticket_show_all")
    private boolean imsTicketShowAll;
    /**
     * Read as a plain int, separate from the structured ticket_permission object below. Nothing
     * here reconciles the two, and a sent 0 cannot be told apart from a missing key.
     */
    @SerializedName("ticket_access")
    private int ticketAccess;
    @SerializedName("ticket_permission")
    private TicketAccess ticketPermission;
    @SerializedName("shoutbox_enabled")
    private boolean shoutboxEnabled;
    @SerializedName("conference_enabled")
    private boolean conferenceEnabled;
    /**
     * An absent key leaves this null, not an empty list.
     */
    @SerializedName("realtime")
    private List<RealtimeEventItem> realtimeEventItems;
    /**
     * 0 both when the key is absent and when it is sent as 0.
     */
    @SerializedName("id_customer")
    private int idCustomer;
    @SerializedName("servername")
    private String servername;
    @SerializedName("location_access_geofence_distance")
    private int locationAccessGeofenceDistance;
    @SerializedName("scriptdir")
    private String scriptdir;
    @SerializedName("qms_checklist_submission_enabled")
    private boolean qmsChecklistSubmissionEnabled;
    /**
     * Null when absent. Stored exactly as received, with no trimming or emptiness check here.
     */
    @SerializedName("nxo_api_key")
    private String nxoApiKey;
    /**
     * Both format strings are kept verbatim from the reply; no parsing or validation of them
     * happens in this class.
     */
    @SerializedName("app_date_js_format")
    private String appDateFormat;
    @SerializedName("app_datetime_js_format")
    private String appDateTimeFormat;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Session getSession() {
        return session;
    }

    /**
     * Setters change only this object; nothing here writes the values back to JSON or to any other
     * store.
     */
    public void setSession(Session session) {
        this.session = session;
    }

    public float getLocationUpdateDistanceInterval() {
        return locationUpdateDistanceInterval;
    }

    public void setLocationUpdateDistanceInterval(float locationUpdateDistanceInterval) {
        this.locationUpdateDistanceInterval = locationUpdateDistanceInterval;
    }

    public int getLocationUpdateTimeInterval() {
        return locationUpdateTimeInterval;
    }

    public void setLocationUpdateTimeInterval(int locationUpdateTimeInterval) {
        this.locationUpdateTimeInterval = locationUpdateTimeInterval;
    }

    /**
     * Returns false both when the server sends false and when the key is missing.
     */
    public boolean isImsWorkflowDependency() {
        return imsWorkflowDependency;
    }

    public void setImsWorkflowDependency(boolean imsWorkflowDependency) {
        this.imsWorkflowDependency = imsWorkflowDependency;
    }

    public Session getSessionCM() {
        return sessionCM;
    }

    public void setSessionCM(Session sessionCM) {
        this.sessionCM = sessionCM;
    }

    public boolean isImsOpentok() {
        return imsOpentok;
    }

    public void setImsOpentok(boolean imsOpentok) {
        this.imsOpentok = imsOpentok;
    }

    public boolean isImsEnabled() {
        return imsEnabled;
    }

    public void setImsEnabled(boolean imsEnabled) {
        this.imsEnabled = imsEnabled;
    }

    public boolean isIncidentEnabled() {
        return incidentEnabled;
    }

    public void setIncidentEnabled(boolean incidentEnabled) {
        this.incidentEnabled = incidentEnabled;
    }

    public int getTicketAccess() {
        return ticketAccess;
    }

    public void setTicketAccess(int ticketAccess) {
        this.ticketAccess = ticketAccess;
    }

    public boolean isShoutboxEnabled() {
        return shoutboxEnabled;
    }

    public void setShoutboxEnabled(boolean shoutboxEnabled) {
        this.shoutboxEnabled = shoutboxEnabled;
    }

    public boolean isConferenceEnabled() {
        return conferenceEnabled;
    }

    public void setConferenceEnabled(boolean conferenceEnabled) {
        this.conferenceEnabled = conferenceEnabled;
    }

    public boolean isQmsSeveritySelectionDisabled() {
        return qmsSeveritySelectionDisabled;
    }

    public void setQmsSeveritySelectionDisabled(boolean qmsSeveritySelectionDisabled) {
        this.qmsSeveritySelectionDisabled = qmsSeveritySelectionDisabled;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this response's
     * list.
     */
    public List<RealtimeEventItem> getRealtimeEventItems() {
        return realtimeEventItems;
    }

    /**
     * Keeps the caller's list by reference.
     */
    public void setRealtimeEventItems(List<RealtimeEventItem> realtimeEventItems) {
        this.realtimeEventItems = realtimeEventItems;
    }

    public int getIdCustomer() {
        return idCustomer;
    }

    public void setIdCustomer(int idCustomer) {
        this.idCustomer = idCustomer;
    }

    public String getServername() {
        return servername;
    }

    public void setServername(String servername) {
        this.servername = servername;
    }

    public String getScriptdir() {
        return scriptdir;
    }

    public void setScriptdir(String scriptdir) {
        this.scriptdir = scriptdir;
    }

    public boolean isImsTicketShowAll() {
        return imsTicketShowAll;
    }

    public void setImsTicketShowAll(boolean imsTicketShowAll) {
        this.imsTicketShowAll = imsTicketShowAll;
    }

    public String getNxoApiKey() {
        return nxoApiKey;
    }

    public void setNxoApiKey(String nxoApiKey) {
        this.nxoApiKey = nxoApiKey;
    }

    public boolean isQmsChecklistSubmissionEnabled() {
        return qmsChecklistSubmissionEnabled;
    }

    public void setQmsChecklistSubmissionEnabled(boolean qmsChecklistSubmissionEnabled) {
        this.qmsChecklistSubmissionEnabled = qmsChecklistSubmissionEnabled;
    }

    /**
     * Null when ticket_permission is absent, whatever value the ticketAccess int holds.
     */
    public TicketAccess getTicketPermission() {
        return ticketPermission;
    }

    public void setTicketPermission(TicketAccess ticketPermission) {
        this.ticketPermission = ticketPermission;
    }

    public boolean isGalleryPhotoUploadDisabled() {
        return galleryPhotoUploadDisabled;
    }

    public void setGalleryPhotoUploadDisabled(boolean galleryPhotoUploadDisabled) {
        this.galleryPhotoUploadDisabled = galleryPhotoUploadDisabled;
    }

    public boolean isLocationTrackingEnabled() {
        return isLocationTrackingEnabled;
    }

    public void setLocationTrackingEnabled(boolean locationTrackingEnabled) {
        isLocationTrackingEnabled = locationTrackingEnabled;
    }

    public boolean isRealtimeEnabled() {
        return isRealtimeEnabled;
    }

    public void setRealtimeEnabled(boolean realtimeEnabled) {
        isRealtimeEnabled = realtimeEnabled;
    }

    public boolean isAppEventTrackingEnabled() {
        return isAppEventTrackingEnabled;
    }

    public void setAppEventTrackingEnabled(boolean appEventTrackingEnabled) {
        isAppEventTrackingEnabled = appEventTrackingEnabled;
    }

    public ProjectLocationAccess getCurrentCheckIn() {
        return currentCheckIn;
    }

    public void setCurrentCheckIn(ProjectLocationAccess currentCheckIn) {
        this.currentCheckIn = currentCheckIn;
    }

    /**
     * Returned exactly as parsed; no unit or range is enforced here.
     */
    public int getLocationAccessGeofenceDistance() {
        return locationAccessGeofenceDistance;
    }

    public void setLocationAccessGeofenceDistance(int locationAccessGeofenceDistance) {
        this.locationAccessGeofenceDistance = locationAccessGeofenceDistance;
    }

    public String getAppDateFormat() {
        return appDateFormat;
    }

    public void setAppDateFormat(String appDateFormat) {
        this.appDateFormat = appDateFormat;
    }

    public String getAppDateTimeFormat() {
        return appDateTimeFormat;
    }

    public void setAppDateTimeFormat(String appDateTimeFormat) {
        this.appDateTimeFormat = appDateTimeFormat;
    }
}
