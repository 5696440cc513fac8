/*
 * Prepares process-wide state at startup. attachBaseContext loads the session and wraps the base
 * context in the session's locale. onCreate then installs a default font, runs Dagger injection,
 * reloads the session, writes the server endpoints into it and starts analytics when a config
 * exists. androidInjector and getWorkManagerConfiguration hand out the injected objects, so both
 * need onCreate to have run first. getDefaultTracker lazily builds one shared tracker.
 */
package com.ralrimex.gtacv3;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;
import androidx.work.Configuration;
import androidx.work.WorkerFactory;

import com.google.android.gms.analytics.ExceptionReporter;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.ralrimex.gtacv3.config.ApiConstants;
import com.ralrimex.gtacv3.di.DaggerAppComponent;
import com.ralrimex.gtacv3.utils.NXOGoogleAnalyticsHelper;
import com.caltetor.core.ui.BaseActivity;
import com.caltetor.data.session.SessionManager;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import javax.inject.Inject;

public class Ralrimex extends MultiDexApplication implements HasAndroidInjector, Configuration.Provider {

    public static final String TAG = Ralrimex.class.getSimpleName();

    /**
     * Set in onCreate, so getInstance returns null before that, including during
     * attachBaseContext.
     */
    private static Ralrimex ralrimex;

    /**
     * Built at most once by getDefaultTracker, and stays null while no analytics config exists.
     */
    private static Tracker sTracker;
    private static GoogleAnalytics sAnalytics;

    /**
     * Filled by initializeComponent during onCreate, like workerFactory, and null until then.
     */
    @Inject
    DispatchingAndroidInjector<Object> objectDispatchingInjector;

    @Inject
    WorkerFactory workerFactory;

    /**
     * Produces the label, a colon, the simple class name left-justified to 35 characters, a space
     * and then the canonical name. For label "onCreate" and class a.b.MainActivity it gives
     * "onCreate: MainActivity", 23 padding spaces, one more space and "a.b.MainActivity". A class
     * with no canonical name prints "null" in that place.
     */
    String returnClassName(String LCM, Object object) {
        return String.format("%s: %-35s %s", LCM,object.getClass().getSimpleName(),object.getClass().getCanonicalName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Installed before any activity inflates views, so the default font reaches those views.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Klavika-Regular.otf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());

        Log.e(TAG, "onCreate: ");
        ralrimex = this;
        // Runs before anything reads objectDispatchingInjector or workerFactory.
        initializeComponent();
        // Loads the session again, now with the application as context, after attachBaseContext
        // did the same with the base context.
        SessionManager.initialize(this).load();

        // These setters run after load(), so the session holds these constants once onCreate ends,
        // whatever load() restored.
        SessionManager.getInstance().setEndPoint(ApiConstants.ENDPOINT);
        SessionManager.getInstance().setSiteUrl(ApiConstants.SITE_URL);
        SessionManager.getInstance().setViewerEndpoint(ApiConstants.VIEWER_ENDPOINT);
        SessionManager.getInstance().setAvatarEndpoint(ApiConstants.AVATAR_ENDPOINT);
        SessionManager.getInstance().setFormViewerEndpoint(ApiConstants.FORM_VIEWER_ENDPOINT);
        SessionManager.getInstance().setAudioViewerEndpoint(ApiConstants.AUDIO_VIEWER_ENDPOINT);
        SessionManager.getInstance().setVideoViewerEndpoint(ApiConstants.VIDEO_VIEWER_ENDPOINT);
        SessionManager.getInstance().setMapAvatarEndpoint(ApiConstants.MAP_AVATAR_ENDPOINT);
        SessionManager.getInstance().setDocUrl(ApiConstants.DOC_URL);
        SessionManager.getInstance().setVersionName("1.4.4");


        // Without a config, sAnalytics stays null and getDefaultTracker returns null.
        if (NXOGoogleAnalyticsHelper.hasGAConfig()) {
            sAnalytics = GoogleAnalytics.getInstance(this);
        }


        // Log the creation of activities that don't extend BaseActivity
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                // BaseActivity subclasses are skipped, and every other activity gets an info line
                // with its class names from returnClassName.
                if (!(activity instanceof  BaseActivity)) {
                    Log.i("LogTag: ExtnActivity", returnClassName("onCreate", activity));
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The session is needed here because this runs before onCreate and the locale manager
        // below comes from it.
        SessionManager.initialize(base).load();
        SessionManager.getInstance().intiLocale(base);
        // super receives the context returned by setLocale, so the application's resources resolve
        // in the session's locale.
        super.attachBaseContext(SessionManager.getInstance().getLocaleManager().setLocale(base));
        MultiDex.install(this);
    }

    public static Ralrimex getInstance() {
        return ralrimex;
    }

    private void initializeComponent() {
        DaggerAppComponent.builder()
                .application(this)
                .build()
                .inject(this);
    }

    @Override
    public void onConfigurationChanged(@NonNull android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the session locale to the application after each configuration change so that
        // locale stays in effect.
        SessionManager.getInstance().getLocaleManager().setLocale(this);
    }

    /**
     * Gets the default {@link Tracker} for this {@link Application}.
     */
    public synchronized Tracker getDefaultTracker() {
        // Synchronized so that racing first calls build one tracker and install one reporter.
        // Without a config it returns null and checks again on the next call.
        if (sTracker == null) {
            if (NXOGoogleAnalyticsHelper.hasGAConfig()) {
                sTracker = sAnalytics.newTracker(NXOGoogleAnalyticsHelper.getConfig());
                // Provide unhandled exception reports
                ExceptionReporter exceptionReporter = new ExceptionReporter(sTracker,
                        Thread.getDefaultUncaughtExceptionHandler(),
                        getApplicationContext());
                // The reporter wraps the previous default handler, so a crash is reported and then
                // still passed on to that handler.
                Thread.setDefaultUncaughtExceptionHandler(exceptionReporter);
            }
        }
        return sTracker;
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // Workers are built by the injected factory, and WorkManager logs at INFO and above.
        return new Configuration.Builder()
                .setWorkerFactory(workerFactory)
                .setMinimumLoggingLevel(Log.INFO)
                .build();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return objectDispatchingInjector;
    }
}
