package session.state.check.core;

import com.base.common.GTConfig;

/** Whether a trading session (a logged-in account) is active. */
public class SessionState {

  public static boolean isActive() {
    return GTConfig.instance().mCurName != null && !GTConfig.instance().mCurName.isEmpty();
  }
}
