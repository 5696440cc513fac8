/*
 * Holds one app-wide session whose persistent part is a single Values object. initialize creates
 * the instance on the private preferences file, and load must follow to replace the empty Values
 * with the stored JSON; until then getters return nulls, zeros and false. Each persistent setter
 * assigns one field of values and calls save, which serializes the whole object again, while plain
 * fields and the check-in LiveData stay in memory. LocaleManager reads the language code through
 * this object when asked, and setCurrentCheckIn also posts the new check-in to observers.
 */
package com.caltetor.data.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.caltetor.data.SelectableItem;
import com.caltetor.data.local.computed.PhotoItem;
import com.caltetor.data.local.computed.projectone.FormFieldImage;
import com.caltetor.data.local.computed.projectone.ProjectLocationAccess;
import com.caltetor.data.local.computed.realtime.RealtimeEventItem;
import com.caltetor.data.local.computed.taskone.TicketAccess;
import com.caltetor.data.local.entity.LanguageEntity;
import com.caltetor.data.local.entity.Session;
import com.caltetor.data.local.entity.User;
import com.caltetor.data.local.entity.projectone.ProjectEntity;
import com.caltetor.data.local.entity.projectone.QMSChecklistEntity;
import com.caltetor.data.local.entity.projectone.QMSDetailsEntity;
import com.caltetor.data.local.entity.projectone.QMSEntity;
import com.caltetor.data.local.entity.projectone.QMSPunchListEntity;
import com.caltetor.data.local.entity.projectone.QMSTemplateEntity;
import com.caltetor.data.local.entity.projectone.SiteEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The app's session: login, chosen customer, project and language, the server's settings, the
 * endpoints and the selections screens hand to each other. What a setter is given is written to
 * SharedPreferences (as JSON) and read back by load(), so a restart keeps it; the location, photo
 * lists, selection options and sync flags live only in memory.
 */
public class SessionManager {

    /**
     * Name of the preferences file; a different name would start every user with an empty session,
     * since load reads only this file.
     */
    private static final String PREFERENCES = "nxo_session";
    /**
     * This single key holds the JSON of values, so every save rewrites all stored fields together,
     * not only the one just changed.
     */
    private static final String KEY_VALUES = "values";

    /**
     * Set only by initialize. Calling it again replaces the instance with a fresh, unloaded one,
     * and holders of the old reference keep its separate values.
     */
    private static SessionManager instance;

    /**
     * Set once the start-up checks have loaded the session in this run of the app; not stored.
     */
    public boolean SESSION_LOADED;

    private final SharedPreferences preferences;
    /**
     * One Gson instance serves both load and save, so the read and write formats always match.
     */
    private final Gson gson = new Gson();
    /**
     * Receives this before the constructor finishes. LocaleManager only stores the reference and
     * asks for the language code when getLocale runs, so it always reads the current values.
     */
    private final LocaleManager localeManager = new LocaleManager(this);
    /**
     * Not stored: after a restart it has no value until setCurrentCheckIn runs, even though
     * getCurrentCheckIn already returns the loaded check-in.
     */
    private final MutableLiveData<ProjectLocationAccess> checkinCheckoutLiveData = new MutableLiveData<>();
    /**
     * Starts as an empty Values so getters work before load; load swaps in the stored object as a
     * whole rather than merging it field by field.
     */
    private Values values = new Values();

    /**
     * These plain fields sit outside Values, so save never writes them, and each reads null or
     * false until its setter runs in this process.
     */
    private Location location;
    private List<PhotoItem> selectedPhotoList;
    private List<SelectableItem> selectableItems;
    private JsonObject selectedLookup;
    private ArrayList<FormFieldImage> siteDocList;
    private boolean syncProgress;
    private boolean asbuiltSyncying;

    /**
     * Everything that is stored.
     */
    private static class Values {
        /**
         * Gson maps each field by its name. A renamed field reads back as its default after an
         * update, and a changed type can make load fail and drop the whole stored session.
         */
        String endPoint, siteUrl, viewerEndpoint, avatarEndpoint, formViewerEndpoint, audioViewerEndpoint,
                videoViewerEndpoint, mapAvatarEndpoint, docUrl, versionName;
        /**
         * isLoggedIn looks only at session and user; sessionCM is stored alongside but does not
         * count toward it.
         */
        Session session, sessionCM;
        User user;
        String nxoApiKey, firebaseToken;
        long idAppSession;
        int idCustomer;
        String customerName;
        ProjectEntity project;
        LanguageEntity lang;
        Map<String, String> translations;
        float locationUpdateDistanceInterval;
        int locationUpdateTimeInterval;
        boolean imsWorkflowDependency, imsOpentok, imsEnabled, incidentEnabled, shoutBoxEnabled, conferenceEnabled;
        int ticketAccess;
        TicketAccess ticketAccessItem;
        boolean qmsStatusSelectionDisabled, qmsChecklistSubmissionEnabled, realtimeEnabled, imsTicketShowAll,
                galleryOptionDisabled, locationTrackingEnabled;
        List<RealtimeEventItem> realtimeEventItems;
        String appDateFormat, appDateTimeFormat;
        int locationAccessGeofenceDistance;
        ProjectLocationAccess currentCheckIn;
        /**
         * Selections handed between screens are stored like settings, so their entity classes must
         * stay readable by Gson.
         */
        SiteEntity selectedQMSSite, selectedAssetSite;
        QMSEntity selectedChecklist;
        QMSChecklistEntity selectedQmsChecklist;
        QMSTemplateEntity selectedTemplate;
        QMSDetailsEntity selectedQMSDetails;
        QMSPunchListEntity selectedPunchlist;
        boolean checklistSubmitted;
    }

    /**
     * Only opens the preferences; nothing is read from them until load.
     */
    private SessionManager(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Makes a new session manager on the given context's preferences; call load() next.
     */
    public static SessionManager initialize(Context context) {
        // Does not call load, so the new instance answers with defaults until load runs, and any
        // earlier instance is no longer returned by getInstance.
        instance = new SessionManager(context);
        return instance;
    }

    /**
     * Null until initialize has been called.
     */
    public static SessionManager getInstance() {
        return instance;
    }

    /**
     * Reads back what was stored; a stored value that cannot be read leaves an empty session.
     */
    public void load() {
        // Null on first run or after app data is cleared; values is then left as it was.
        String json = preferences.getString(KEY_VALUES, null);
        if (json != null) {
            try {
                // Gson can return null, for example for an empty string, so this check keeps the
                // current values instead of setting them to null.
                Values stored = gson.fromJson(json, Values.class);
                if (stored != null) {
                    values = stored;
                }
            } catch (JsonParseException e) {
                // On unreadable JSON, values keeps what it held (an empty Values right after
                // initialize), and the bad string stays stored until the next save overwrites it.
                e.printStackTrace();
            }
        }
    }

    /**
     * Synchronized so setters on different threads serialize values one at a time. apply returns
     * at once and writes to disk in the background, and the last apply wins.
     */
    private synchronized void save() {
        preferences.edit().putString(KEY_VALUES, gson.toJson(values)).apply();
    }

    // region Login

    public boolean isLoggedIn() {
        // Both are needed: after setSession without setUser this still returns false.
        return values.session != null && values.user != null;
    }

    public Session getSession() {
        return values.session;
    }

    /**
     * Like every setter backed by Values, assigns the field first and then saves, so the stored
     * JSON holds this value together with all others as of this call.
     */
    public void setSession(Session session) {
        values.session = session;
        save();
    }

    public void setSessionCM(Session sessionCM) {
        values.sessionCM = sessionCM;
        save();
    }

    /**
     * Getters hand out the stored object itself, and changes made to it are written only when the
     * next setter calls save.
     */
    public User getUser() {
        return values.user;
    }

    public void setUser(User user) {
        values.user = user;
        save();
    }

    public String getNxoApiKey() {
        return values.nxoApiKey;
    }

    public void setNxoApiKey(String nxoApiKey) {
        values.nxoApiKey = nxoApiKey;
        save();
    }

    public String getFirebaseToken() {
        return values.firebaseToken;
    }

    public void setFirebaseToken(String token) {
        values.firebaseToken = token;
        save();
    }

    public long getIdAppSession() {
        return values.idAppSession;
    }

    /**
     * Stored as a long; a session that never set it reads back 0.
     */
    public void setIdAppSession(long idAppSession) {
        values.idAppSession = idAppSession;
        save();
    }

    /**
     * No online checker runs in this app, so there is nothing to stop.
     */
    public void cancelOnlineChecker() {
    }

    /**
     * The session holds no drone data, so there is nothing to clear.
     */
    public void clearDrones() {
    }

    // endregion

    // region Endpoints

    public String getEndPoint() {
        return values.endPoint;
    }

    public void setEndPoint(String endPoint) {
        // Endpoints are plain strings saved as given; nothing here checks or normalizes them.
        values.endPoint = endPoint;
        save();
    }

    public void setSiteUrl(String siteUrl) {
        values.siteUrl = siteUrl;
        save();
    }

    public String getViewerEndpoint() {
        return values.viewerEndpoint;
    }

    public void setViewerEndpoint(String viewerEndpoint) {
        values.viewerEndpoint = viewerEndpoint;
        save();
    }

    public String getAvatarEndpoint() {
        return values.avatarEndpoint;
    }

    public void setAvatarEndpoint(String avatarEndpoint) {
        values.avatarEndpoint = avatarEndpoint;
        save();
    }

    public void setFormViewerEndpoint(String formViewerEndpoint) {
        values.formViewerEndpoint = formViewerEndpoint;
        save();
    }

    public String getAudioViewerEndpoint() {
        return values.audioViewerEndpoint;
    }

    public void setAudioViewerEndpoint(String audioViewerEndpoint) {
        values.audioViewerEndpoint = audioViewerEndpoint;
        save();
    }

    public String getVideoViewerEndpoint() {
        return values.videoViewerEndpoint;
    }

    public void setVideoViewerEndpoint(String videoViewerEndpoint) {
        values.videoViewerEndpoint = videoViewerEndpoint;
        save();
    }

    public void setMapAvatarEndpoint(String mapAvatarEndpoint) {
        values.mapAvatarEndpoint = mapAvatarEndpoint;
        save();
    }

    public void setDocUrl(String docUrl) {
        values.docUrl = docUrl;
        save();
    }

    public void setVersionName(String versionName) {
        values.versionName = versionName;
        save();
    }

    // endregion

    // region Language

    /**
     * Sets the saved language's locale as the default one, before any resource is read.
     */
    public void intiLocale(Context base) {
        // When no language is chosen, getLocale returns Locale.getDefault(), so the default stays
        // as it was.
        Locale.setDefault(localeManager.getLocale());
    }

    public LocaleManager getLocaleManager() {
        return localeManager;
    }

    public LanguageEntity getLang() {
        return values.lang;
    }

    public void setLang(LanguageEntity selectedLang) {
        // Changing the language here does not change the locale in use; that follows only when
        // LocaleManager.setLocale or intiLocale runs again.
        values.lang = selectedLang;
        save();
    }

    /**
     * The chosen language's code, or null when none is chosen.
     */
    public String getLanguageCode() {
        // An empty code passes through unchanged, and LocaleManager treats null and empty alike,
        // falling back to the device locale.
        return values.lang == null ? null : values.lang.getSysLanguageCode();
    }

    /**
     * Translations keyed by the trimmed lower-case source text.
     */
    public Map<String, String> getTranslations() {
        // Returns the stored map itself, so entries a caller adds are persisted only with the next
        // save.
        return values.translations;
    }

    public void setTranslations(Map<String, String> transMap) {
        values.translations = transMap;
        save();
    }

    // endregion

    // region Customer and project

    public boolean isCustomerSelected() {
        // idCustomer is 0 in a fresh session or in one loaded without a customer, so the test
        // treats 0 and negative ids as no customer; for example, 42 counts as selected.
        return values.idCustomer > 0;
    }

    public int getIdCustomer() {
        return values.idCustomer;
    }

    public void setIdCustomer(int idCustomer) {
        // Saving a new customer keeps the project and other selections, since nothing here clears
        // them.
        values.idCustomer = idCustomer;
        save();
    }

    public String getCustomerName() {
        return values.customerName;
    }

    public void setCustomerName(String customerName) {
        values.customerName = customerName;
        save();
    }

    public ProjectEntity getProject() {
        return values.project;
    }

    public void setProject(ProjectEntity projectEntity) {
        // The whole project entity is stored in the JSON, not only its id.
        values.project = projectEntity;
        save();
    }

    // endregion

    // region Settings from the server

    public float getLocationUpdateDistanceInterval() {
        // Both intervals read 0 until the server settings have been stored.
        return values.locationUpdateDistanceInterval;
    }

    public int getLocationUpdateTimeInterval() {
        return values.locationUpdateTimeInterval;
    }

    public void setLocationUpdateDistanceInterval(float locationUpdateDistanceInterval) {
        // Each server setting is saved right away with one JSON write per setter, so storing many
        // settings in a row rewrites the preferences that many times.
        values.locationUpdateDistanceInterval = locationUpdateDistanceInterval;
        save();
    }

    public void setLocationUpdateTimeInterval(int locationUpdateTimeInterval) {
        values.locationUpdateTimeInterval = locationUpdateTimeInterval;
        save();
    }

    public void setImsWorkflowDependency(boolean imsWorkflowDependency) {
        values.imsWorkflowDependency = imsWorkflowDependency;
        save();
    }

    public void setImsOpentok(boolean imsOpentok) {
        values.imsOpentok = imsOpentok;
        save();
    }

    public boolean isImsEnabled() {
        return values.imsEnabled;
    }

    public void setImsEnabled(boolean imsEnabled) {
        values.imsEnabled = imsEnabled;
        save();
    }

    public void setIncidentEnabled(boolean incidentEnabled) {
        values.incidentEnabled = incidentEnabled;
        save();
    }

    public boolean isShoutBoxEnabled() {
        return values.shoutBoxEnabled;
    }

    public void setShoutBoxEnabled(boolean shoutBoxEnabled) {
        values.shoutBoxEnabled = shoutBoxEnabled;
        save();
    }

    public void setConferenceEnabled(boolean conferenceEnabled) {
        values.conferenceEnabled = conferenceEnabled;
        save();
    }

    public int getTicketAccess() {
        return values.ticketAccess;
    }

    public void setTicketAccess(int ticketAccess) {
        values.ticketAccess = ticketAccess;
        save();
    }

    public void setTicketAccessItem(TicketAccess ticketAccessItem) {
        values.ticketAccessItem = ticketAccessItem;
        save();
    }

    public boolean isQmsStatusSelectionDisabled() {
        return values.qmsStatusSelectionDisabled;
    }

    public void setQmsStatusSelectionDisabled(boolean qmsStatusSelectionDisabled) {
        values.qmsStatusSelectionDisabled = qmsStatusSelectionDisabled;
        save();
    }

    public boolean isQmsChecklistSubmissionEnabled() {
        return values.qmsChecklistSubmissionEnabled;
    }

    public void setQmsChecklistSubmissionEnabled(boolean qmsChecklistSubmissionEnabled) {
        values.qmsChecklistSubmissionEnabled = qmsChecklistSubmissionEnabled;
        save();
    }

    public boolean isRealtimeEnabled() {
        return values.realtimeEnabled;
    }

    public void setRealtimeEnabled(boolean realtimeEnabled) {
        values.realtimeEnabled = realtimeEnabled;
        save();
    }

    public void setRealtimeEventItems(List<RealtimeEventItem> realtimeEventItems) {
        values.realtimeEventItems = realtimeEventItems;
        save();
    }

    public boolean isImsTicketShowAll() {
        return values.imsTicketShowAll;
    }

    public void setImsTicketShowAll(boolean imsTicketShowAll) {
        values.imsTicketShowAll = imsTicketShowAll;
        save();
    }

    public boolean isGalleryOptionDisabled() {
        return values.galleryOptionDisabled;
    }

    public void setGalleryOptionDisabled(boolean galleryOptionDisabled) {
        values.galleryOptionDisabled = galleryOptionDisabled;
        save();
    }

    public boolean isLocationTrackingEnabled() {
        return values.locationTrackingEnabled;
    }

    public void setLocationTrackingEnabled(boolean locationTrackingEnabled) {
        values.locationTrackingEnabled = locationTrackingEnabled;
        save();
    }

    public String getAppDateFormat() {
        return values.appDateFormat;
    }

    public void setAppDateFormat(String appDateFormat) {
        values.appDateFormat = appDateFormat;
        save();
    }

    public String getAppDateTimeFormat() {
        return values.appDateTimeFormat;
    }

    public void setAppDateTimeFormat(String appDateTimeFormat) {
        values.appDateTimeFormat = appDateTimeFormat;
        save();
    }

    public int getLocationAccessGeofenceDistance() {
        return values.locationAccessGeofenceDistance;
    }

    public void setLocationAccessGeofenceDistance(int locationAccessGeofenceDistance) {
        values.locationAccessGeofenceDistance = locationAccessGeofenceDistance;
        save();
    }

    // endregion

    // region Site check-in and location

    public ProjectLocationAccess getCurrentCheckIn() {
        return values.currentCheckIn;
    }

    /**
     * Also tells the observers of getCheckinCheckoutLiveData; may be called from any thread.
     */
    public void setCurrentCheckIn(ProjectLocationAccess currentCheckIn) {
        values.currentCheckIn = currentCheckIn;
        save();
        // values is set and saved before posting, so an observer calling getCurrentCheckIn sees
        // the same object. Two posts made before the main thread runs deliver only the last one.
        checkinCheckoutLiveData.postValue(currentCheckIn);
    }

    public LiveData<ProjectLocationAccess> getCheckinCheckoutLiveData() {
        return checkinCheckoutLiveData;
    }

    /**
     * True while the last check-in or check-out recorded is a check-in (access 1).
     */
    public boolean isCheckedIn() {
        // Any other access value, or no record at all, gives false.
        return values.currentCheckIn != null && values.currentCheckIn.getAccess() == 1;
    }

    public boolean isCheckedInForLocation(long idProjectLocation) {
        // Example: checked in at location 12, a call with 12 gives true and a call with 15 gives
        // false. isCheckedIn runs first, so currentCheckIn is non-null when it is compared.
        return isCheckedIn() && values.currentCheckIn.getIdProjectLocation() == idProjectLocation;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        // Not saved: after a restart getLocation returns null until this is called again.
        this.location = location;
    }

    // endregion

    // region Selections handed between screens

    public SiteEntity getSelectedQMSSite() {
        return values.selectedQMSSite;
    }

    /**
     * QMS and asset selections are saved, so a screen rebuilt after the process restarts finds the
     * same entity, and a null argument clears it in storage too.
     */
    public void setSelectedQMSSite(SiteEntity siteEntity) {
        values.selectedQMSSite = siteEntity;
        save();
    }

    public void setSelectedAssetSite(SiteEntity site) {
        values.selectedAssetSite = site;
        save();
    }

    public SiteEntity getSelectedAssetSite() {
        return values.selectedAssetSite;
    }

    /**
     * The QMS (audit) of the chosen checklist.
     */
    public QMSEntity getSelectedChecklist() {
        return values.selectedChecklist;
    }

    public void setSelectedChecklist(QMSEntity selectedChecklist) {
        values.selectedChecklist = selectedChecklist;
        save();
    }

    public QMSChecklistEntity getSelectedQmsChecklist() {
        return values.selectedQmsChecklist;
    }

    public void setSelectedQmsChecklist(QMSChecklistEntity selectedQmsChecklist) {
        values.selectedQmsChecklist = selectedQmsChecklist;
        save();
    }

    public QMSTemplateEntity getSelectedTemplate() {
        return values.selectedTemplate;
    }

    public void setSelectedTemplate(QMSTemplateEntity qmsTemplateEntity) {
        values.selectedTemplate = qmsTemplateEntity;
        save();
    }

    public QMSDetailsEntity getSelectedQMSDetails() {
        return values.selectedQMSDetails;
    }

    public void setSelectedQMSDetails(QMSDetailsEntity selectedQMSItem) {
        values.selectedQMSDetails = selectedQMSItem;
        save();
    }

    public QMSPunchListEntity getSelectedPunchlist() {
        return values.selectedPunchlist;
    }

    public void setSelectedPunchlist(QMSPunchListEntity selectedPunchlist) {
        values.selectedPunchlist = selectedPunchlist;
        save();
    }

    public boolean isChecklistSubmitted() {
        return values.checklistSubmitted;
    }

    public void setChecklistSubmitted(boolean checklistSubmitted) {
        // Saved with the rest, so a submitted flag survives a restart until it is set back to
        // false.
        values.checklistSubmitted = checklistSubmitted;
        save();
    }

    public List<PhotoItem> getSelectedPhotoList() {
        return selectedPhotoList;
    }

    public void setSelectedPhotoList(List<PhotoItem> selectedPhotoList) {
        // Keeps the caller's list object, not a copy. Later changes to it are seen by every
        // reader, and none of it is saved.
        this.selectedPhotoList = selectedPhotoList;
    }

    /**
     * The options a selection screen offers.
     */
    public List<SelectableItem> getSelectableItems() {
        return selectableItems;
    }

    public void setSelectableItems(List<SelectableItem> selectableItems) {
        this.selectableItems = selectableItems;
    }

    /**
     * The lookup row chosen on the lookup screen, with its "gdlookuptable" and
     * "gdlookuptabledata" arrays.
     */
    public JsonObject getSelectedLookup() {
        return selectedLookup;
    }

    public void setSelectedLookup(JsonObject selectedLookup) {
        // Kept in memory only, unlike the QMS selections above.
        this.selectedLookup = selectedLookup;
    }

    public ArrayList<FormFieldImage> getSiteDocList() {
        // In memory only, like the photo list; returns the ArrayList itself.
        return siteDocList;
    }

    public void setSiteDocList(ArrayList<FormFieldImage> siteDocList) {
        this.siteDocList = siteDocList;
    }

    // endregion

    // region Sync state

    public boolean isSyncProgress() {
        return syncProgress;
    }

    public void setSyncProgress(boolean syncProgress) {
        // Not saved, so a restart always begins with this false, even if a sync was cut off.
        this.syncProgress = syncProgress;
    }

    public boolean isAsbuiltSyncying() {
        return asbuiltSyncying;
    }

    public void setAsbuiltSyncying(boolean asbuiltSyncying) {
        // Same as syncProgress: memory only, and false after each restart.
        this.asbuiltSyncying = asbuiltSyncying;
    }

    // endregion
}
