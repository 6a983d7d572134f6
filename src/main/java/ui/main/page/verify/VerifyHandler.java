/*
 * Handler bound to a VerifyCodeActivity. Its implicit no-argument super constructor binds it to
 * the Looper of the creating thread, so the native handleMessage receives Messages on that thread.
 */
package ui.main.page.verify;

import android.os.Handler;
import android.os.Message;

import com.s.ma;
import com.s.s;

class VerifyHandler extends Handler {
    /**
     * Strong reference, so queued Messages keep the activity reachable until they are handled.
     */
    final VerifyCodeActivity activity;

    VerifyHandler(VerifyCodeActivity activity) {
        this.activity = activity;
    }

    static {
        // native method binding for this class
        s.O0000oO0(1693, VerifyHandler.class);

        ma.O0000oO0_1693_20(VerifyHandler.class);
    }

    @Override
    public native void handleMessage(Message message);
}
