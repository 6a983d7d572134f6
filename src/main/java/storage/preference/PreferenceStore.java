package storage.preference;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's key-value store for one-time flags (GTConfig's once list). */
public class PreferenceStore {

  private static SharedPreferences preferences;

  public static void init(Context context) {
    preferences = context.getSharedPreferences("preference_store", Context.MODE_PRIVATE);
  }

  public static void remove(String key) {
    if (preferences != null) preferences.edit().remove(key).apply();
  }
}
