package com.ralrimex.gtacv3;

import com.caltetor.data.session.SessionManager;
import com.ralrimex.stubserver.StubServer;

/**
 * The Application the tests and the start command use: the app itself, pointed at the replacement
 * server (stubs/server) on this machine. A new Application (a new test) gets a server with fresh
 * seed data; Ralrimex.onCreate run again by a language change keeps the running one.
 */
public class TestRalrimex extends Ralrimex implements org.robolectric.TestLifecycleApplication {

    private static StubServer server;
    private static TestRalrimex serverOwner;
    private final java.util.List<android.app.Activity> screens = new java.util.ArrayList<>();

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
            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(android.app.Activity a, android.os.Bundle b) { screens.add(a); }
                @Override public void onActivityStarted(android.app.Activity a) { }
                @Override public void onActivityResumed(android.app.Activity a) { }
                @Override public void onActivityPaused(android.app.Activity a) { }
                @Override public void onActivityStopped(android.app.Activity a) { }
                @Override public void onActivitySaveInstanceState(android.app.Activity a, android.os.Bundle b) { }
                @Override public void onActivityDestroyed(android.app.Activity a) { screens.remove(a); }
            });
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

    @Override
    public void beforeTest(java.lang.reflect.Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    /** Closes the screens the test left open, so that their observers do not run into the next test. */
    @Override
    public void afterTest(java.lang.reflect.Method method) {
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        for (android.app.Activity a : new java.util.ArrayList<>(screens)) {
            androidx.lifecycle.Lifecycle.State state = a instanceof androidx.lifecycle.LifecycleOwner
                    ? ((androidx.lifecycle.LifecycleOwner) a).getLifecycle().getCurrentState() : androidx.lifecycle.Lifecycle.State.CREATED;
            if (state.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
                instrumentation.callActivityOnPause(a);
            }
            if (state.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
                instrumentation.callActivityOnStop(a);
            }
            instrumentation.callActivityOnDestroy(a);
        }
    }
}
