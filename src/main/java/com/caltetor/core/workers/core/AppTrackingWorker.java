/*
 * Queues tracking calls and sends them later as form posts. Each startAction method builds
 * key/value pairs and hands them to start, which stores the target path under KEY_PATH and each
 * pair as a string in the work input. doWork turns that input back into form fields and posts them
 * with the token as a query parameter. For a session start, it stores the server's id in
 * SessionManager so a later call can end that session.
 */
package com.caltetor.core.workers.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.caltetor.data.session.SessionManager;
import com.caltetor.data.utils.NXOGsonUtils;
import com.caltetor.data.workers.WorkerUtils;
import com.caltetor.data.workers.factory.ChildWorkerFactory;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Records the app's sessions and events on the server (gtac/tracking/*). A session started with id
 * 0 is ended later with the id the server gave it, which is kept in the session. A session record
 * carries the token it was queued with, so one ended by logout still reaches the server.
 */
public class AppTrackingWorker extends Worker {

    private static final String KEY_PATH = "path";
    private static final String KEY_TOKEN = "token";
    private final TrackingService trackingService;

    /**
     * The path is given per call, so one endpoint declaration serves both saveSession and
     * saveEvent.
     */
    interface TrackingService {
        @FormUrlEncoded
        @POST
        Call<JsonObject> save(@Url String path, @Query("token") String token, @FieldMap Map<String, String> fields);
    }

    @AssistedInject
    public AppTrackingWorker(@Assisted @NonNull Context context, @Assisted WorkerParameters params, Retrofit retrofit) {
        super(context, params);
        this.trackingService = retrofit.create(TrackingService.class);
    }

    public static void startActionSaveSession(WorkManager workManager, String ptid, String fullName, long idAppSession) {
        // The token is read from the current session now, at queue time. Type "0" starts a session
        // and "1" ends the one with that id; for example, idAppSession 42 sends type "1" and data
        // "42".
        start(workManager, "saveSession", KEY_TOKEN, SessionManager.getInstance().getSession().getToken(), "PTID", ptid, "fullname", fullName, "type", idAppSession == 0 ? "0" : "1", "data", String.valueOf(idAppSession));
    }

    public static void startActionSaveEventTimeSheetSubmit(WorkManager workManager, String ptid, String fullName) {
        // Event calls put no token in the input, so doWork reads null for it and Retrofit leaves a
        // null query parameter out.
        start(workManager, "saveEvent", "PTID", ptid, "fullname", fullName, "event", "timesheet_submit", "data", "");
    }

    public static void startActionSaveEventQmsSubmit(WorkManager workManager, String ptid, String fullName, String data, long qmsId) {
        // The text and the id are joined with nothing between them, so "form:" and 7 give
        // "form:7".
        start(workManager, "saveEvent", "PTID", ptid, "fullname", fullName, "event", "qms_submit", "data", data + qmsId);
    }

    public static void startActionSaveEventQmsUpdate(WorkManager workManager, String ptid, String fullName, long idQmsChecklist) {
        start(workManager, "saveEvent", "PTID", ptid, "fullname", fullName, "event", "qms_update", "data", String.valueOf(idQmsChecklist));
    }

    private static void start(WorkManager workManager, String action, String... fields) {
        Data.Builder data = new Data.Builder().putString(KEY_PATH, "gtac/tracking/" + action);
        // Fields must come in key/value pairs; an odd count makes fields[i + 1] run past the end
        // and throw.
        for (int i = 0; i < fields.length; i += 2) {
            data.putString(fields[i], fields[i + 1]);
        }
        workManager.enqueue(WorkerUtils.request(AppTrackingWorker.class, "CORE", "APP_TRACKING", true).setInputData(data.build()).build());
    }

    @NonNull
    @Override
    public Result doWork() {
        Map<String, String> fields = new HashMap<>();
        for (Map.Entry<String, Object> entry : getInputData().getKeyValueMap().entrySet()) {
            // Path and token travel outside the form body. Every other value was put as a String
            // by start, so the cast holds.
            if (!KEY_PATH.equals(entry.getKey()) && !KEY_TOKEN.equals(entry.getKey()) && entry.getValue() != null) fields.put(entry.getKey(), (String) entry.getValue());
        }
        JsonObject reply = WorkerUtils.send(trackingService.save(getInputData().getString(KEY_PATH), getInputData().getString(KEY_TOKEN), fields));
        if (reply == null) {
            return Result.failure();
        }
        // Only a session start (type "0") takes the id from tracking.id_tracking. A reply without
        // tracking leaves the stored id as it is.
        if ("0".equals(fields.get("type")) && reply.has("tracking")) {
            SessionManager.getInstance().setIdAppSession(NXOGsonUtils.getLongValue(reply.getAsJsonObject("tracking"), "id_tracking"));
        }
        return Result.success();
    }

    @AssistedFactory
    public interface Factory extends ChildWorkerFactory<AppTrackingWorker> {
    }
}
