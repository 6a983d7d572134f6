package feature.main.login.presenter;

import com.base.libs.ReqCallBack;
import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Callback for the app start request; both outcomes are handled natively.
 */
class AppStartReqCallBack implements ReqCallBack {
    final LoginPresenter participant;

    static {
        // Bound at class load, before any request can complete.
        NativeLoader.loadNative(1102, AppStartReqCallBack.class);
        NativeClassHooks.registerHook_1102_30(AppStartReqCallBack.class);
    }

    AppStartReqCallBack(LoginPresenter participant) {
        this.participant = participant;
    }

    @Override
    public native void onReqFailed(String msg);

    @Override
    public native void onReqSuccess(Object data);
}
