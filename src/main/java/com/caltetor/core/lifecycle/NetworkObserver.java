/*
 * Registers a connectivity callback when its owner starts and removes it when the owner stops.
 * Each network that becomes available or is lost is forwarded to the listener as true or false.
 * Every report is posted to the main looper, so the listener runs on the main thread.
 */
package com.caltetor.core.lifecycle;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Reports network changes to a listener on the main thread while its owner is started.
 */
public class NetworkObserver implements DefaultLifecycleObserver {

    public interface NetworkListener {
        void onNetworkStatusChanged(boolean isConnected);
    }

    private final ConnectivityManager connectivityManager;
    private final NetworkListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(@NonNull Network network) {
            handler.post(() -> listener.onNetworkStatusChanged(true));
        }

        @Override
        public void onLost(@NonNull Network network) {
            handler.post(() -> listener.onNetworkStatusChanged(false));
        }
    };

    public NetworkObserver(Context context, NetworkListener listener) {
        // Uses the application context to obtain the service, so no screen context is passed to
        // it.
        this.connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        this.listener = listener;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // An empty request matches any network. With several networks, each onAvailable and onLost
        // reaches the listener separately, so losing one reports false even while another is still
        // up.
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallback);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }
}
