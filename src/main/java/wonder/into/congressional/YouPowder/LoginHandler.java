/*
 * Android Handler whose native handleMessage processes messages on the thread of the Looper it was
 * created on, with the owning SmsLoginFragment kept for that handler.
 */
package wonder.into.congressional.YouPowder;

import com.s.ma;

import com.s.s;

import android.os.Handler;
import android.os.Message;


class LoginHandler extends Handler {
    final SmsLoginFragment fragment;

    static {
        s.O0000oO0(2036, LoginHandler.class);
        ma.O0000oO0_2036_20(LoginHandler.class);
    }

    /**
     * Uses Handler's implicit no-argument constructor, so it must be created on a thread that has
     * a Looper.
     */
    LoginHandler(SmsLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.os.Handler
    public native void handleMessage(Message message);
}
