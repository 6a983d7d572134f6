package rifle.useful.stretch.corner;

import java.util.HashMap;

/**
 * Parameters of the finance calendar request (news/calendar/list): the day, as a timestamp.
 */
public class CaptainDeep {

    public long timestamp;

    public void o0OOO00O(long timestamp) {
        this.timestamp = timestamp;
    }

    public HashMap<String, String> cC() {
        HashMap<String, String> params = new HashMap<>();
        params.put("timestamp", String.valueOf(timestamp));
        return params;
    }
}
