/*
 * Stores the chosen language code under one SharedPreferences key and applies it to a context's
 * resources. getLanguage falls back to "ru" when nothing is saved. setNewLocale saves first and
 * applies second, so a later getLanguage returns the new code.
 */
package uz.infosystems.mediabox.core.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * The language the user chose (uz, ru or en), kept in SharedPreferences and sent to the server.
 */
public class LocaleManager {

    private static final String PREF_NAME = "mediabox_locale";
    private static final String KEY_LANGUAGE = "language";
    private static final String DEFAULT_LANGUAGE = "ru";

    public static String getLanguage(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getString(KEY_LANGUAGE, DEFAULT_LANGUAGE);
    }

    public static Context setNewLocale(Context context, String language) {
        // commit() writes synchronously, so the value is stored before the resources change.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_LANGUAGE, language).commit();
        return updateResources(context, language);
    }

    static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        // Also replaces the process-wide default locale, which affects Locale-dependent formatting
        // across the app.
        Locale.setDefault(locale);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        // Returns the same context with its Resources configuration updated in place, not a
        // wrapped context.
        return context;
    }
}
