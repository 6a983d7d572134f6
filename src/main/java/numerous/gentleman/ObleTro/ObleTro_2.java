package numerous.gentleman.ObleTro;

import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Marks when a request of a type (login 111, orders 10 to 15, ...) went to the server, so that the
 * time its answer takes can be measured when it comes (EventTracker.track with the same type).
 */
public class ObleTro_2 {

    /** The time (SystemClock.elapsedRealtime) each request type was last sent, by type. */
    public static final Map<Integer, Long> requestTimes = new ConcurrentHashMap<>();

    public static void markRequest(int type) {
        requestTimes.put(type, SystemClock.elapsedRealtime());
    }
}
