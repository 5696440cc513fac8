package com.caltetor.data.translation;

import android.text.TextUtils;

import com.caltetor.data.session.SessionManager;

import java.util.Map;

public class TranslationUtils {

    /**
     * The translation of title in the chosen language, looked up by its trimmed lower-case text.
     * Text without a translation comes back unchanged.
     */
    public static String translate(String title) {
        if (title == null || SessionManager.getInstance() == null) {
            return title;
        }
        Map<String, String> translations = SessionManager.getInstance().getTranslations();
        String translated = translations == null ? null : translations.get(title.trim().toLowerCase());
        return TextUtils.isEmpty(translated) ? title : translated;
    }
}
