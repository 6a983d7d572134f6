/*
 * Handler bound to one WebHomeActivity; messages sent to it are processed in handleMessage on the
 * Looper it was created with.
 */
package moral.solid.boundary;

import com.s.ma;

import com.s.s;

import android.os.Handler;
import android.os.Message;


class WebHomeHandler extends Handler {
    final WebHomeActivity participant;

    static {
        s.O0000oO0(998, WebHomeHandler.class);
        ma.O0000oO0_998_20(WebHomeHandler.class);
    }

    WebHomeHandler(WebHomeActivity webHomeActivity) {
        this.participant = webHomeActivity;
    }

    @Override
    public native void handleMessage(Message msg);
}
