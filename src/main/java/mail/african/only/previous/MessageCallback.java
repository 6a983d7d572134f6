/*
 * Handler.Callback for a DepositDrawFragment, which the fragment's handler field routes its
 * messages to; the native handleMessage returns whether a message was handled.
 */
package mail.african.only.previous;

import com.s.ma;

import android.os.Handler;
import android.os.Message;

import com.s.s;

class MessageCallback implements Handler.Callback {
    final DepositDrawFragment owner;

    static {
        s.O0000oO0(754, MessageCallback.class);
        ma.O0000oO0_754_20(MessageCallback.class);
    }

    MessageCallback(DepositDrawFragment owner) { this.owner = owner; }

    @Override
    native public boolean handleMessage(Message msg);
}
