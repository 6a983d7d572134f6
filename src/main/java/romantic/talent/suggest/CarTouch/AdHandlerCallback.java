/*
 * A Handler.Callback bound to one AdPollingFragment. Returning true from handleMessage stops the
 * Handler from also running its own handleMessage.
 */
package romantic.talent.suggest.CarTouch;

import android.os.Handler;
import android.os.Message;

import com.s.ma;
import com.s.s;

class AdHandlerCallback implements Handler.Callback {
    final AdPollingFragment page;

    static {
        s.O0000oO0(1891, AdHandlerCallback.class);
        ma.O0000oO0_1891_20(AdHandlerCallback.class);
    }

    AdHandlerCallback(AdPollingFragment page) {
        this.page = page;
    }

    @Override
    public native boolean handleMessage(Message msg);
}
