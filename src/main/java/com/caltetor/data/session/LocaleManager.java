package com.caltetor.data.session;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Applies the language chosen in the session (its code, for example "es") as the app's locale.
 */
public class LocaleManager {

    private final SessionManager sessionManager;

    LocaleManager(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    /**
     * The chosen language's locale, or the device's default when none is chosen.
     */
    public Locale getLocale() {
        String code = sessionManager.getLanguageCode();
        return TextUtils.isEmpty(code) ? Locale.getDefault() : new Locale(code);
    }

    /**
     * Puts the locale into the context's resources and returns a context whose configuration
     * carries it (for attachBaseContext).
     */
    public Context setLocale(Context context) {
        Locale locale = getLocale();
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context.createConfigurationContext(configuration);
    }
}
