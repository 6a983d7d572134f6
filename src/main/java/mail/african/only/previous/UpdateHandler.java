/*
 * Handler subclass bound to a DepositDrawFragment that implicitly calls the no-argument Handler
 * constructor, so it uses the constructing thread's Looper; handleMessage is native.
 */
package mail.african.only.previous;

import com.s.ma;

import android.os.Handler;
import android.os.Message;

import com.s.s;

class UpdateHandler extends Handler {
    final DepositDrawFragment owner;

    static {
        s.O0000oO0(758, UpdateHandler.class);
        ma.O0000oO0_758_20(UpdateHandler.class);
    }

    UpdateHandler(DepositDrawFragment owner) {
        this.owner = owner;
    }
    @Override
    native public void handleMessage(Message msg);
}
