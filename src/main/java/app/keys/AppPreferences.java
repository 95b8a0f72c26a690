/*
 * Reads and writes the app's settings through the default SharedPreferences. Each getter passes
 * the caller's default straight through, so a missing key returns that default. Every write goes
 * through putStringWithMode, and putString picks APPLY, so a plain write returns before the value
 * reaches disk.
 */
package app.keys;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.util.Set;

/**
 * The app's settings in the default SharedPreferences.
 */
public class AppPreferences {
    /** APPLY writes in the background, COMMIT before returning. */
    public enum SaveMode { APPLY, COMMIT }

    private final SharedPreferences preferences;

    private AppPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * A light view over the default SharedPreferences, which the framework itself keeps once.
     */
    public static AppPreferences getInstance(Context context) {
        return new AppPreferences(PreferenceManager.getDefaultSharedPreferences(context));
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return preferences.getStringSet(key, defaultValue);
    }

    public void putString(String key, String value) {
        putStringWithMode(key, value, SaveMode.APPLY);
    }

    public void putStringWithMode(String key, String value, SaveMode mode) {
        // Each write gets its own editor holding only this key, and nothing is stored until commit
        // or apply below runs.
        SharedPreferences.Editor editor = preferences.edit().putString(key, value);
        // COMMIT blocks the caller until the write is stored; any other mode falls through to
        // apply.
        if (mode == SaveMode.COMMIT) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
