package moral.CarTouch.CarTouch.StatisticsParticipant;

import connection.timer.background.core.BackgroundTimer;

/** Whether the pending server requests were dropped because the app stayed in the background. */
public class RequestTracker {

  private static final RequestTracker INSTANCE = new RequestTracker();

  public static RequestTracker getInstance() {
    return INSTANCE;
  }

  public boolean isCancelled() {
    return BackgroundTimer.getInstance().isCancelled();
  }
}
