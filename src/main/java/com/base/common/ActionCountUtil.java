package com.base.common;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts the app's usage actions (download, start, screen shown and left). Stand-in for the
 * statistics service the counts were reported to: they are kept in memory and logged.
 */
public class ActionCountUtil {

  private static final String TAG = "ActionCountUtil";
  private static final ActionCountUtil INSTANCE = new ActionCountUtil();
  private final Map<String, Integer> counts = new HashMap<>();

  public static ActionCountUtil getInstance() {
    return INSTANCE;
  }

  public void downloadNumber() {
    count("download", null);
  }

  public void reportAppStart(Activity activity) {
    count("appStart", activity);
  }

  public void mainActivityOnCreate(Activity activity) {
    count("mainCreate", activity);
  }

  public void mainActivityOnResume(Activity activity) {
    count("mainResume", activity);
  }

  public void onResume(Activity activity) {
    count("resume", activity);
  }

  public void onPause(Activity activity) {
    count("pause", activity);
  }

  private synchronized void count(String action, Activity activity) {
    Integer n = counts.get(action);
    counts.put(action, n == null ? 1 : n + 1);
    Log.i(TAG, action + " " + counts.get(action)
        + (activity == null ? "" : " " + activity.getClass().getSimpleName()));
  }
}
