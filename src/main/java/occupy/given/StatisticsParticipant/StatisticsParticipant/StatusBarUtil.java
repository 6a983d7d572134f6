package occupy.given.StatisticsParticipant.StatisticsParticipant;

import android.content.res.Resources;
import android.view.View;

/** Height of the system status bar, for views that sit under it. */
public class StatusBarUtil {

  private static final StatusBarUtil INSTANCE = new StatusBarUtil();

  public static StatusBarUtil getInstance() {
    return INSTANCE;
  }

  public int getStatusBarHeight(View view) {
    Resources res = view.getResources();
    int id = res.getIdentifier("status_bar_height", "dimen", "android");
    return id > 0 ? res.getDimensionPixelSize(id) : 0;
  }
}
