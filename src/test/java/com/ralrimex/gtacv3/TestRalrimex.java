package com.ralrimex.gtacv3;

import com.caltetor.data.session.SessionManager;
import com.ralrimex.stubserver.StubServer;

/**
 * The Application the tests and the start command use: the app itself, pointed at the replacement
 * server (stubs/server) on this machine. A new Application (a new test) gets a server with fresh
 * seed data; Ralrimex.onCreate run again by a language change keeps the running one.
 */
public class TestRalrimex extends Ralrimex {

    private static StubServer server;
    private static TestRalrimex serverOwner;

    public static StubServer server() {
        return server;
    }

    @Override
    public void onCreate() {
        // Robolectric leaves the process name out; WorkManager runs work only in the default process.
        getApplicationInfo().processName = getProcessName();
        super.onCreate();
        if (serverOwner != this) {
            if (server != null) {
                server.stop();
            }
            server = StubServer.start(0);
            serverOwner = this;
            // WorkManager and LocalBroadcastManager outlive a test's Application: give this one its own.
            androidx.work.Configuration c = getWorkManagerConfiguration();
            androidx.work.impl.WorkManagerImpl.setDelegate(new androidx.work.impl.WorkManagerImpl(this, c,
                    new androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor(c.getTaskExecutor())));
            try {
                java.lang.reflect.Field broadcasts = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
                broadcasts.setAccessible(true);
                broadcasts.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            // A validated network, which WorkManager's CONNECTED constraint asks for (Robolectric's lacks it).
            android.net.ConnectivityManager cm = getSystemService(android.net.ConnectivityManager.class);
            android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
            org.robolectric.Shadows.shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
            org.robolectric.Shadows.shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            org.robolectric.Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        }
        String site = "http://127.0.0.1:" + server.getPort() + "/portal/";
        SessionManager session = SessionManager.getInstance();
        session.setEndPoint(site + "api/");
        session.setSiteUrl(site);
        session.setViewerEndpoint(site + "viewer/photo?f=");
        session.setAvatarEndpoint(site + "avatar/get/");
        session.setFormViewerEndpoint(site + "viewer/form?f=");
        session.setAudioViewerEndpoint(site + "viewer/audio?f=");
        session.setVideoViewerEndpoint(site + "videostream?file=");
        session.setMapAvatarEndpoint(site + "avatar/map/user/");
        session.setDocUrl(site + "viewer/doc/?f=");
    }
}
