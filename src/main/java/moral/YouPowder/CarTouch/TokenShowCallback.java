/*
 * ShowResultListener bound to one BaseTokenActivity, receiving either a success code or a failure
 * code with a message; both handlers are native and can reach that activity through participant.
 */
package moral.YouPowder.CarTouch;

import com.s.ma;

import com.s.s;

import mail.union.StatisticsParticipant.WoundMale.ShowResultListener;

class TokenShowCallback implements ShowResultListener {
    final BaseTokenActivity participant;

    static {
        // Registers the native implementations of this class's methods.
        s.O0000oO0(1027, TokenShowCallback.class);
        ma.O0000oO0_1027_30(TokenShowCallback.class);
    }

    TokenShowCallback(BaseTokenActivity participant_) {
        participant = participant_;
    }

    @Override
    public native void successShow(int code);

    @Override
    public native void failShow(int code, String message);
}
