package moral.YouPowder.CarTouch;

import com.s.NativeClassHooks;
import com.s.s;

import mail.union.ObleTro.WoundMale.ShowCallback;

/**
 * Show callback bound to one BaseTokenActivity; both outcomes receive a result code, and the
 * failure path also receives a message.
 */
class TokenShowCallback implements ShowCallback {
    final BaseTokenActivity participant;

    static {
        // Registers the native implementations of this class's methods.
        s.O0000oO0(1027, TokenShowCallback.class);
        NativeClassHooks.O0000oO0_1027_30(TokenShowCallback.class);
    }

    TokenShowCallback(BaseTokenActivity participant_) {
        participant = participant_;
    }

    @Override
    public native void successShow(int code);

    @Override
    public native void failShow(int code, String message);
}
