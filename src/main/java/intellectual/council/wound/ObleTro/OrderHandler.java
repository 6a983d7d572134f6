/*
 * Handler subclass bound to an OrderFragment. Its messages are handled natively on the Looper
 * thread of the thread that built it.
 */
package intellectual.council.wound.ObleTro;

import com.s.ma;

import com.s.s;

import android.os.Handler;
import android.os.Message;


class OrderHandler extends Handler {
    final OrderFragment owner;
    OrderHandler( OrderFragment owner) {
        this.owner = owner;
    }

    static {
        s.O0000oO0(641, OrderHandler.class);
        ma.O0000oO0_641_20(OrderHandler.class);
    }

    @Override
    public native void handleMessage(Message msg);
}
