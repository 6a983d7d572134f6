package congressional.heart.StatisticsParticipant.StatisticsParticipant;

import android.app.Activity;

import java.util.HashMap;

/**
 * Activities registered under a name, so that other screens can reach a live one (the main screen
 * registers itself under its class name plus a counter). One table for the whole process.
 */
public class ActivityRegistry {

    private static final HashMap<String, Activity> sActivities = new HashMap<>();

    public static synchronized void put(String key, Activity activity) {
        sActivities.put(key, activity);
    }

    public static synchronized Activity get(String key) {
        return sActivities.get(key);
    }

    public static Activity getActivity(String key) {
        return get(key);
    }

    public static synchronized void remove(String key) {
        sActivities.remove(key);
    }
}
