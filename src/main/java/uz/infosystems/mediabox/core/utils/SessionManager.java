/*
 * Stores, reads and removes a single token string in private SharedPreferences. Instances share
 * state only through that file, so a token written by one instance is read by any other.
 */
package uz.infosystems.mediabox.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the user's token in SharedPreferences, so every new instance sees the same session.
 */
public class SessionManager {

    private static final String PREF_NAME = "mediabox_session";
    private static final String KEY_TOKEN = "token";

    private final SharedPreferences pref;

    public SessionManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void createToken(String token) {
        // apply() writes asynchronously, but getToken sees the new value at once.
        pref.edit().putString(KEY_TOKEN, token).apply();
    }

    public String getToken() {
        return pref.getString(KEY_TOKEN, null);
    }

    public boolean isLoggedIn() {
        // Any stored token counts as logged in; the server is not asked.
        return getToken() != null;
    }

    public void logoutUser() {
        pref.edit().remove(KEY_TOKEN).apply();
    }
}
