package congressional.heart.core.core;

import android.app.Activity;

/**
 * The activity registry under another name: the same table as
 * {@link congressional.heart.StatisticsParticipant.StatisticsParticipant.ActivityRegistry}.
 */
public class ActivityRegistry extends congressional.heart.StatisticsParticipant.StatisticsParticipant.ActivityRegistry {

    public static Activity findActivity(String key) {
        return get(key);
    }
}
