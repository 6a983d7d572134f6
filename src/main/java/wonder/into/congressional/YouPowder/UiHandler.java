/*
 * Android Handler that keeps its SmsLoginFragment and processes queued messages in native
 * handleMessage on the Looper thread it was created on.
 */
package wonder.into.congressional.YouPowder;

import com.s.ma;

import com.s.s;

import android.os.Handler;
import android.os.Message;


class UiHandler extends Handler {
    final SmsLoginFragment fragment;

    static {
        s.O0000oO0(2037, UiHandler.class);
        ma.O0000oO0_2037_20(UiHandler.class);
    }

    UiHandler(SmsLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.os.Handler
    public native void handleMessage(Message message);
}
