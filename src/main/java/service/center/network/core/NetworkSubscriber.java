/*
 * Registers, on its first successful subscribe call, one default-network callback with the
 * connectivity service, and keeps in a flag whether a network is up.
 */
package service.center.network.core;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;

import com.base.common.AppMain;

/** Listens for the device's network coming and going, for the trading engine. */
public class NetworkSubscriber {

  private static final NetworkSubscriber INSTANCE = new NetworkSubscriber();
  private boolean subscribed;
  /**
   * Written by the callback on its own thread, hence volatile so readers elsewhere see the latest
   * value.
   */
  private volatile boolean available;

  public static NetworkSubscriber instance() {
    return INSTANCE;
  }

  public void subscribe() {
    if (subscribed) return;
    ConnectivityManager cm = (ConnectivityManager) AppMain.getApp()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    if (cm == null) return;
    cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
      @Override public void onAvailable(Network network) {
        available = true;
      }

      @Override public void onLost(Network network) {
        available = false;
      }
    });
    // Set only after registering, so when no connectivity service is found a later call tries
    // again.
    subscribed = true;
  }
}
