package constitutional.WoundMale.StatisticsParticipant.CarTouch;

import service.center.network.core.ServiceCenter;

/**
 * State of the trading servers. Stand-in: the trading engine is not in the tree, so no server
 * session is initialised and trading is not enabled.
 */
public class ServerState {

  public static boolean isInitialized() {
    return false;
  }

  public static boolean isTradeEnabled() {
    return false;
  }
}
