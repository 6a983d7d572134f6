/*
 * Logs usage events as single info lines; the enums hold the string codes that callers pass to
 * track as its type and action.
 */
package fitness.discrimination.CarTouch.StatisticsParticipant;

import android.util.Log;

/** Usage events (page views, clicks) of the screens, logged. */
public class EventTracker {

    public enum EventType {
        PAGE("page");
        private final String value;
        EventType(String value) { this.value = value; }
        public String getValue() { return value; }
    }

    public enum EventAction {
        CLICK("click");
        private final String value;
        EventAction(String value) { this.value = value; }
        public String getValue() { return value; }
    }

    public static void track(String type, String action, String page, String name) {
        // Arguments are joined with single spaces, and a null one prints as "null" through string
        // concatenation.
        Log.i("EventTracker", type + " " + action + " " + page + " " + name);
    }
}
