package fitness.discrimination.CarTouch.StatisticsParticipant;

import android.util.Log;

/**
 * Event statistics: a module, an action on it, an optional label and a value per event.
 * Stand-in for the statistics service the events were reported to: the events are logged.
 */
public class EventStatistics {

    private static final String TAG = "EventStatistics";

    public enum Module {
        LAUNCH("launch");

        private final String code;

        Module(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    public enum Action {
        ENTER("enter");

        private final String code;

        Action(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    public static void report(String module, String action, String label, String value) {
        String event = module + "/" + action + (label == null ? "" : "/" + label) + "=" + value;
        Log.i(TAG, event);
    }
}
