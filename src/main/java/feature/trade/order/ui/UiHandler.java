package feature.trade.order.ui;

import android.os.Handler;
import android.os.Message;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * The no-arg Handler constructor binds to the constructing thread's Looper and throws if that
 * thread has none.
 */
class UiHandler extends Handler {
    final OrderFragment participant;

    static {
        NativeLoader.registerClass(1904, UiHandler.class);
        NativeClassHooks.bindNatives_1904_20(UiHandler.class);
    }

    UiHandler(OrderFragment participant) {
        this.participant = participant;
    }

    @Override
    native public void handleMessage(Message message);
}
