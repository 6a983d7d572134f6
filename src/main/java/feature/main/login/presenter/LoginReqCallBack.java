package feature.main.login.presenter;

import android.app.Activity;

import com.base.libs.ReqCallBack;
import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Request callback for login; flag and activity are captured when the request starts and read when
 * it completes.
 */
class LoginReqCallBack implements ReqCallBack {
    final LoginPresenter participant;
    final boolean flag;
    final Activity activity;

    static {
        // Both callback bodies are bound natively at class load.
        NativeLoader.loadNative(1103, LoginReqCallBack.class);
        NativeClassHooks.registerHook_1103_30(LoginReqCallBack.class);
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
