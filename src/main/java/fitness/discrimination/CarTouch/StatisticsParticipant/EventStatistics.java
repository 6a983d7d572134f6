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

    /** Pages of the trade events (TradeReporter's names for module codes). */
    public enum Page {
        TRADE("trade");

        private final String name;

        Page(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /** Trade events (TradeReporter's names for action codes). */
    public enum Event {
        ORDER_SUCCESS("order_success");

        private final String name;

        Event(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public static void report(String module, String action, String label, String value) {
        String event = module + "/" + action + (label == null ? "" : "/" + label) + "=" + value;
        Log.i(TAG, event);
    }
}
