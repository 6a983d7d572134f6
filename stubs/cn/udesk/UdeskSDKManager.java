package cn.udesk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Udesk's UdeskSDKManager (Udesk customer-service SDK, not served by any
 * registry). There is no Udesk server here: the call is accepted and nothing is sent.
 */
public class UdeskSDKManager {
    private static final UdeskSDKManager INSTANCE = new UdeskSDKManager();

    public static UdeskSDKManager getInstance() {
        return INSTANCE;
    }

    public void initApiKey(Context context, String domain, String appKey, String appId) {
        Log.d("UdeskSDKManager", "initApiKey for " + domain + ", app " + appId);
    }
}
