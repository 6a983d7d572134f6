package rifle.increasingly.core.core;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the customer-service chat (the Udesk / KF5 SDKs, which are not here and have no
 * server on this machine): opening it is logged and nothing else happens.
 */
public class CustomerService {

    private static final String TAG = "CustomerService";

    public void open(Context context) {
        Log.i(TAG, "open customer service from " + (context == null ? "null" : context.getClass().getSimpleName()));
    }
}
