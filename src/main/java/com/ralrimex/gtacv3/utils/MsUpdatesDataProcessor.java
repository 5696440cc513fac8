/*
 * Keeps the latest milestone-update response and builds row lists from it on demand. Callers set a
 * callback and a response, then call process for the full list or filter for a search. Nothing is
 * cached, so each call walks the updates again. After connectRealtime, a local broadcast from
 * RealtimeService whose event is "ms_update" reloads from MSUpdateService for the session's
 * project and user. The new response replaces the stored one and runs process. connectRealtime and
 * disconnectRealtime register and unregister the same receiver object, so calls should be paired.
 */
package com.ralrimex.gtacv3.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.caltetor.core.services.RealtimeService;
import com.caltetor.data.local.entity.projectone.MSUpdateEntity;
import com.caltetor.data.remote.model.projectone.MSUpdateResponse;
import com.caltetor.data.remote.services.projectone.MSUpdateService;
import com.caltetor.data.session.SessionManager;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import dagger.android.HasAndroidInjector;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the milestone-updates board's last response and turns it into the rows shown, whole or
 * filtered by a search text.
 */
public class MsUpdatesDataProcessor {

    /**
     * Receives the full, unfiltered list from process, including after a realtime reload.
     */
    public interface OnFinishMSDataProcessCallback {
        void onProcessed(List<MSUpdateEntity> data);
    }

    /**
     * Filled in the constructor by the application's injector, so the application context must
     * implement HasAndroidInjector or the cast throws.
     */
    @Inject
    MSUpdateService service;

    /**
     * Used only to reach the injector and LocalBroadcastManager.
     */
    private final Context context;
    private OnFinishMSDataProcessCallback callback;
    private MSUpdateResponse updatesResponse;

    public MsUpdatesDataProcessor(Context context) {
        this.context = context;
        ((HasAndroidInjector) context.getApplicationContext()).androidInjector().inject(this);
    }

    public void setCallback(OnFinishMSDataProcessCallback callback) {
        this.callback = callback;
    }

    public void setUpdatesResponse(MSUpdateResponse updatesResponse) {
        this.updatesResponse = updatesResponse;
    }

    public MSUpdateResponse getUpdatesResponse() {
        return updatesResponse;
    }

    /**
     * Hands every update of the response to the callback.
     */
    public void process() {
        // Without a callback, process does nothing. A reload before setCallback only replaces the
        // stored response.
        if (callback != null) {
            callback.onProcessed(filter(null));
        }
    }

    /**
     * The updates whose site, milestone references, groups or due text contain the query,
     * ignoring case; all of them for an empty query.
     */
    public List<MSUpdateEntity> filter(String query) {
        List<MSUpdateEntity> result = new ArrayList<>();
        if (updatesResponse == null || updatesResponse.getUpdates() == null) {
            return result;
        }
        // The query is trimmed and lower-cased once. Null and blank both become "" and match
        // everything, for example "  " passes every update.
        String text = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        for (MSUpdateEntity item : updatesResponse.getUpdates()) {
            // Fields are tried in order, and the first match adds the item once, so an item that
            // matches in two fields is not listed twice. Null fields never match. For example,
            // "North" becomes "north" and matches a location "Northgate".
            if (TextUtils.isEmpty(text) || contains(item.getLocationName(), text) || contains(item.getMsRef(), text)
                    || contains(item.getMsRef1(), text) || contains(item.getGroups(), text) || contains(item.getDueText(), text)) {
                result.add(item);
            }
        }
        return result;
    }

    private static boolean contains(String value, String text) {
        // Both sides use Locale.ROOT, so matching does not depend on the device language.
        return value != null && value.toLowerCase(Locale.ROOT).contains(text);
    }

    /**
     * While connected, a milestone-update event (RealtimeService) reloads the board.
     */
    public void connectRealtime() {
        // Listens only to this app's local broadcasts under RealtimeService.ACTION_EVENT.
        LocalBroadcastManager.getInstance(context).registerReceiver(realtimeReceiver, new IntentFilter(RealtimeService.ACTION_EVENT));
    }

    public void disconnectRealtime() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(realtimeReceiver);
    }

    private final BroadcastReceiver realtimeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The extra is parsed as a JSON object, and only its "event" string is compared; other
            // events are ignored.
            if ("ms_update".equals(JsonParser.parseString(intent.getStringExtra(RealtimeService.EXTRA_EVENT)).getAsJsonObject().get("event").getAsString())) {
                reload();
            }
        }
    };

    private void reload() {
        // Project and user names are read from the session when the event arrives.
        service.getMsUpdates(SessionManager.getInstance().getProject().getIdProject(), SessionManager.getInstance().getUser().getFirstname(),
                SessionManager.getInstance().getUser().getLastname()).enqueue(new Callback<MSUpdateResponse>() {
            @Override
            public void onResponse(Call<MSUpdateResponse> call, Response<MSUpdateResponse> response) {
                // Only a successful, non-empty response replaces the stored one.
                if (response.isSuccessful() && response.body() != null) {
                    setUpdatesResponse(response.body());
                    process();
                }
            }

            @Override
            public void onFailure(Call<MSUpdateResponse> call, Throwable t) {
            }
        });
    }
}
