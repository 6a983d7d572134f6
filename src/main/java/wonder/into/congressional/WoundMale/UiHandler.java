/*
 * Handles messages for a StatisticsFragment on the thread whose Looper was current when the
 * handler was built. The handler keeps only that fragment, and StatisticsFragment creates it as
 * its uiHandler field.
 */
package wonder.into.congressional.WoundMale;

import com.s.ma;

import com.s.s;

import android.os.Handler;
import android.os.Message;


class UiHandler extends Handler {
    final StatisticsFragment owner;

    static {
        s.O0000oO0(2027, UiHandler.class);
        ma.O0000oO0_2027_20(UiHandler.class);
    }

    UiHandler(StatisticsFragment owner) {
        // super() takes the current thread's Looper, so construction fails on a thread that has
        // none.
        super();
        this.owner = owner;
    }

    @Override
    public native void handleMessage(Message msg);
}
