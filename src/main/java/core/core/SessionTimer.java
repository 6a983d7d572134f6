package core.core;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** When each ad position was last shown in this run of the app. */
public class SessionTimer {

  private static final Map<String, Long> MARKS = new HashMap<>();

  public static synchronized void markOnceSession(String key) {
    MARKS.put(key, System.currentTimeMillis());
  }

  /** Whether at least the given time has passed since the key was marked (true if never marked). */
  public static synchronized boolean hasElapsed(TimeUnit unit, long time, String key) {
    Long mark = MARKS.get(key);
    return mark == null || System.currentTimeMillis() - mark >= unit.toMillis(time);
  }
}
