/*
 * Request callback tied to one LoginPresenter, whose native handlers receive either a failure
 * message or the success payload as a plain Object.
 */
package feature.main.login.presenter;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

class AppStartReqCallBack implements ReqCallBack {
    final LoginPresenter participant;

    static {
        s.O0000oO0(1102, AppStartReqCallBack.class);
        ma.O0000oO0_1102_30(AppStartReqCallBack.class);
    }

    AppStartReqCallBack(LoginPresenter participant) {
        this.participant = participant;
    }

    @Override
    public native void onReqFailed(String msg);

    @Override
    public native void onReqSuccess(Object data);
}
