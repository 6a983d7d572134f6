package pack.regular.maintain.StatisticsParticipant;

import com.base.libs.ReqCallBack;
import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * Request callback bound to one fragment; it handles both the success and the failure path.
 */
class CheckTimeRequestCallback implements ReqCallBack {

    static {
        // Static registration runs at class load, before either callback can fire.
        NativeRegistry.registerClass(1198, CheckTimeRequestCallback.class);
        NativeClassHooks.bindClass_1198_30(CheckTimeRequestCallback.class);
    }

    final CheckTimeFragment fragment;

    CheckTimeRequestCallback(CheckTimeFragment mCheckTimeFragment) {
        this.fragment = mCheckTimeFragment;
    }

    @Override
    public native void onReqSuccess(Object obj);

    @Override
    public native void onReqFailed(String str);
}
