package counter.male.StatisticsParticipant.StatisticsParticipant;

import android.app.Activity;

/**
 * The pop-up the trading engine shows over any screen (server notices). The engine is not in the
 * tree, so no pop-up is ever created: instance() is null until one is.
 */
public class GlobalPopWindow {

    private static GlobalPopWindow instance;

    public Activity activity;

    public static GlobalPopWindow instance() {
        return instance;
    }

    public void hidden() {
        instance = null;
    }
}
