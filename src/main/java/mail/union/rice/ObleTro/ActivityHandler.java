/*
 * Handler subclass tied to one BaseOrderActivity, whose message handling runs in native code; the
 * activity reference passed in at construction is its only state.
 */
package mail.union.rice.ObleTro;

import android.os.Handler;
import android.os.Message;

import com.s.ma;
import com.s.s;

class ActivityHandler extends Handler {
    ActivityHandler(BaseOrderActivity activity) {
        this.activity = activity;
    }

    final BaseOrderActivity activity;

    static {
        // Binds the native implementations of this class.
        s.O0000oO0(864, ActivityHandler.class);
        ma.O0000oO0_864_20(ActivityHandler.class);
    }

    @Override
    public native void handleMessage(Message msg);
}
