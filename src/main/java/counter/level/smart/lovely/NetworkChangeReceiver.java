/*
 * A BroadcastReceiver for connectivity change broadcasts. A caller-supplied listener is told
 * whether the network is connected. Registering with a context and listener (o000oOO0), the
 * context-only o0o0ooOo, and onReceive are all native.
 */
package counter.level.smart.lovely;

import com.s.ma;

import com.s.s;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;


public class NetworkChangeReceiver extends BroadcastReceiver {
	public static interface NetworkStateListener {
		public void onConnectivityChanged(boolean isConnected);
	}


	public NetworkStateListener listener ;


	/**
	 * Each receiver builds its own filter for the platform's connectivity change action, ready to
	 * pass when registering the receiver.
	 */
	public IntentFilter connectivityFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");

	public native void o000oOO0(Context context, NetworkStateListener l);

	public native void o0o0ooOo(Context context);

	@Override
	public native void onReceive(Context context, Intent intent);

	static {
		// hands this class to the native loader
		s.O0000oO0(59, NetworkChangeReceiver.class);
		ma.O0000oO0_59_40(NetworkChangeReceiver.class);
	}
}
