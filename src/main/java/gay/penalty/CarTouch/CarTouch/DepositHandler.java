package gay.penalty.CarTouch.CarTouch;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * handleMessage runs on the thread of the given looper; pending messages keep the page reachable.
 */
class DepositHandler extends Handler {

    static {
        NativeLoader.O0000oO0(516,DepositHandler.class);
        NativeClassHooks.O0000oO0_516_20(DepositHandler.class);
    }

    DepositHandler(final DepositPage owner, final Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public native void handleMessage(final Message msg);

    final DepositPage owner;

}
