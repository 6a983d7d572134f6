package code.site.absolutely.pack;

import android.os.Handler;
import android.os.Message;

import com.s.NativeClassHooks;
import com.nativebridge.NativeLoader;

/**
 * Handles messages for the ScrollPickerView in put on the Handler's own thread.
 */
class ScrollHandler extends Handler {

    final ScrollPickerView put;

    static {
        NativeLoader.register(24, ScrollHandler.class);
        NativeClassHooks.init_24_20(ScrollHandler.class);
    }

    /**
     * put is final and set once, so every message goes to the same picker view.
     */
    ScrollHandler(ScrollPickerView put) {
        this.put = put;
    }

    @Override
    public native void handleMessage(Message msg);
}
