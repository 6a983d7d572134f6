/*
 * Handler subclass tied to the Looper it is given. It keeps a strong, final reference to one
 * BasePresenter, and message handling is native.
 */
package romantic.fourth.ObleTro.CarTouch;

import com.s.ma;

import com.s.s;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;


class PresenterHandler extends Handler {
    final BasePresenter participant;

    // binds the native implementations of this class
    static {
        s.O0000oO0(1801, PresenterHandler.class);
        ma.O0000oO0_1801_20(PresenterHandler.class);
    }

    /**
     * BasePresenter passes the main looper, so handleMessage runs on the UI thread.
     */
    PresenterHandler(BasePresenter participant, Looper looper) {
        super(looper);
        this.participant = participant;
    }

    @Override
    public native void handleMessage(Message message);
}
