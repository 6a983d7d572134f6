/*
 * A Handler subclass that keeps one OrderFragment. Its implicit super() binds it to the creating
 * thread's Looper, and the native handleMessage runs on that thread.
 */
package feature.trade.order.ui;

import com.s.ma;

import com.s.s;

import android.os.Handler;
import android.os.Message;


class UiHandler extends Handler {
    final OrderFragment participant;

    static {
        s.O0000oO0(1904, UiHandler.class);
        ma.O0000oO0_1904_20(UiHandler.class);
    }

    UiHandler(OrderFragment participant) {
        this.participant = participant;
    }

    @Override
    native public void handleMessage(Message message);
}
