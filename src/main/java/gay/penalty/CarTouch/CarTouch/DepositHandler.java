/*
 * Handler that dispatches messages on the Looper passed in rather than the constructing thread's,
 * keeping the owning DepositFragment for the native handleMessage.
 */
package gay.penalty.CarTouch.CarTouch;

import com.s.ma;

import com.s.s;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;


class DepositHandler extends Handler {

    static {
        s.O0000oO0(516,DepositHandler.class);
        ma.O0000oO0_516_20(DepositHandler.class);
    }

    DepositHandler(final DepositFragment owner, final Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public native void handleMessage(final Message msg);

    final DepositFragment owner;

}
