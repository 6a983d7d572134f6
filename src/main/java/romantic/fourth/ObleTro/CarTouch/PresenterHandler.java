package romantic.fourth.ObleTro.CarTouch;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Handler whose messages run on the looper passed in; it keeps a strong reference to its presenter
 * for the native handleMessage.
 */
class PresenterHandler extends Handler {
    final BasePresenter participant;

    // binds the native implementations of this class
    static {
        NativeLoader.O0000oO0(1801, PresenterHandler.class);
        NativeClassHooks.O0000oO0_1801_20(PresenterHandler.class);
    }

    PresenterHandler(BasePresenter participant, Looper looper) {
        super(looper);
        this.participant = participant;
    }

    @Override
    public native void handleMessage(Message message);
}
