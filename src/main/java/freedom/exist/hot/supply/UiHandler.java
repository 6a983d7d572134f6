package freedom.exist.hot.supply;

import com.s.s;

import android.os.Handler;
import android.os.Message;

import com.s.NativeClassHooks;

/**
 * Created without an explicit Looper; message handling for OptionBar is native.
 */
class UiHandler extends Handler {
    final OptionBar airline;

    static {
        // 初始化本地方法
        s.O0000oO0(357, UiHandler.class);
        NativeClassHooks.initUiHandler(UiHandler.class);
    }

    UiHandler(OptionBar airline) {
        this.airline = airline;
    }

    @Override
    public native void handleMessage(Message msg);
}
