/*
 * Second ShowResultListener bound to a LoginPresenter, which implements the same interface itself;
 * failShow takes a message id and text, successShow only the id, both native.
 */
package feature.main.login.presenter;

import com.s.ma;

import com.s.s;


import mail.union.StatisticsParticipant.WoundMale.ShowResultListener;

class LoginShowCallback implements ShowResultListener {
    final LoginPresenter participant;

    static {
        s.O0000oO0(1101, LoginShowCallback.class);
        ma.O0000oO0_1101_30(LoginShowCallback.class);
    }

    LoginShowCallback(LoginPresenter participant) {
        this.participant = participant;
    }

    @Override
    public native void failShow(int msgId, String message);

    @Override
    public native void successShow(int msgId);
}
