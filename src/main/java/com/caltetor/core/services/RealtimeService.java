package com.caltetor.core.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.caltetor.data.remote.services.AuthService;
import com.caltetor.data.workers.taskone.FetchTicketWorker;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's realtime client, running while a screen is bound to it: it asks the server every few
 * seconds for the customer's events after the last one it saw and broadcasts each, on the main
 * thread, as ACTION_EVENT with the event's JSON in EXTRA_EVENT (BaseFragment hands it to the shown
 * fragment's hook). A new ticket is first kept offline, so the offline list shows it.
 */
public class RealtimeService extends Service implements Callback<JsonObject> {
    public static final String ACTION_EVENT = "com.caltetor.core.services.action.REALTIME_EVENT";
    public static final String EXTRA_EVENT = "com.caltetor.core.services.extra.EVENT";
    private static final long POLL_INTERVAL = 3000L;

    @Inject
    AuthService authService;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Long since;
    private boolean running;
    private final Runnable poll = () -> authService.getRealtimeEvents(since).enqueue(this);

    @Override
    public void onCreate() {
        AndroidInjection.inject(this);
        super.onCreate();
        running = true;
        poll.run();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }

    @Override
    public void onDestroy() {
        running = false;
        handler.removeCallbacks(poll);
        super.onDestroy();
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.isSuccessful() && response.body() != null) {
            for (JsonElement element : response.body().getAsJsonArray("events")) {
                JsonObject event = element.getAsJsonObject();
                if ("new_ticket".equals(event.get("event").getAsString())) {
                    WorkManager.getInstance(this).enqueue(new OneTimeWorkRequest.Builder(FetchTicketWorker.class).setInputData(new Data.Builder()
                            .putIntArray(FetchTicketWorker.KEY_TICKET_IDS, new int[]{event.get("id_ticket").getAsInt()}).build()).build());
                }
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_EVENT).putExtra(EXTRA_EVENT, event.toString()));
            }
            since = response.body().get("last_id").getAsLong();
        }
        pollLater();
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        pollLater();
    }

    /**
     * Asks again after the interval, until the service is destroyed.
     */
    private void pollLater() {
        if (running) {
            handler.postDelayed(poll, POLL_INTERVAL);
        }
    }
}
