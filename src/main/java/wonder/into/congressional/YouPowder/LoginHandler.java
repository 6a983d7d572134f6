package wonder.into.congressional.YouPowder;

import android.os.Handler;
import android.os.Message;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

class LoginHandler extends Handler {
    final SmsLoginFragment fragment;

    static {
        // Runs once when the class loads, before handleMessage can be dispatched.
        NativeRegistry.registerNatives(2036, LoginHandler.class);
        NativeClassHooks.initClass_2036_20(LoginHandler.class);
    }

    /**
     * Holds a strong reference to the fragment for as long as the handler lives.
     */
    LoginHandler(SmsLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.os.Handler
    public native void handleMessage(Message message);
}
