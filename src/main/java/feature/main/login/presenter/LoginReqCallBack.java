/*
 * Request callback carrying the LoginPresenter, a boolean flag and the Activity fixed at
 * construction, so the native failure and success handlers get all three alongside the message or
 * payload.
 */
package feature.main.login.presenter;

import com.s.ma;

import com.s.s;

import android.app.Activity;

import com.base.libs.ReqCallBack;

class LoginReqCallBack implements ReqCallBack {
    final LoginPresenter participant;
    final boolean flag;
    final Activity activity;

    static {
        s.O0000oO0(1103, LoginReqCallBack.class);
        ma.O0000oO0_1103_30(LoginReqCallBack.class);
    }

    LoginReqCallBack(LoginPresenter participant, boolean flag, Activity activity) {
        this.participant = participant;
        this.flag = flag;
        this.activity = activity;
    }

    @Override
    public native void onReqFailed(String msg);

    @Override
    public native void onReqSuccess(Object data);
}
