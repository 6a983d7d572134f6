package connection.timer.background.core;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Times how long the app stays in the background. AppMain starts it when the last screen stops
 * (cancelled = true) and cancels it when a screen starts again.
 */
public class BackgroundTimer {

  private static final BackgroundTimer INSTANCE = new BackgroundTimer();
  /** Minutes in the background after which the session counts as timed out. */
  private static final long TIMEOUT_MS = 30 * 60 * 1000L;

  public boolean cancelled = false;
  private Timer timer;
  private volatile boolean timedOut;

  public static BackgroundTimer getInstance() {
    return INSTANCE;
  }

  public synchronized void startTimer() {
    cancelTimers();
    timedOut = false;
    timer = new Timer("background-timer", true);
    timer.schedule(new TimerTask() {
      @Override public void run() {
        timedOut = true;
      }
    }, TIMEOUT_MS);
  }

  public synchronized void cancelTimers() {
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
  }

  /** Whether the app stayed in the background past the time-out. */
  public boolean isCancelled() {
    return timedOut;
  }
}
