/*
 * A lazily created single instance reads and writes booleans in the app's private "settings"
 * shared preferences. It looks the preferences up from AppMain's application on every call.
 */
package rifle.increasingly.YouPowder.CarTouch;

import android.content.Context;
import android.content.SharedPreferences;

import com.base.common.AppMain;

/**
 * The app's settings (shared preferences "settings"). One instance for the app.
 */
public class SettingsStore {

    private static SettingsStore instance;

    public static synchronized SettingsStore getInstance() {
        if (instance == null) {
            instance = new SettingsStore();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return AppMain.getApp().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a getBoolean that
        // follows already sees the new value.
        prefs().edit().putBoolean(key, value).apply();
    }
}
