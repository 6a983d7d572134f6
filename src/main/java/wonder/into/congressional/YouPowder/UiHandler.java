package wonder.into.congressional.YouPowder;

import android.os.Handler;
import android.os.Message;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

class UiHandler extends Handler {
    final SmsLoginFragment fragment;

    static {
        // Runs at class load, before the first message reaches handleMessage.
        NativeRegistry.registerNatives(2037, UiHandler.class);
        NativeClassHooks.initClass_2037_20(UiHandler.class);
    }

    /**
     * Keeps the fragment so messages can update its UI.
     */
    UiHandler(SmsLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.os.Handler
    public native void handleMessage(Message message);
}
