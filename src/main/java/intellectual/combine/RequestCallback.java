package intellectual.combine;

import com.base.libs.ReqCallBack;
import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * Request callback that holds its presenter; success and failure are both handled natively.
 */
class RequestCallback extends Object implements ReqCallBack {
    final MessagePresenter mPresenter;

    static {
        NativeRegistry.registerClass(602, RequestCallback.class);
        NativeClassHooks.hookClass_602_30(RequestCallback.class);
    }

    RequestCallback(MessagePresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public native void onReqSuccess(Object data);

    /**
     * Receives the failure message as a String.
     */
    @Override
    public native void onReqFailed(String errorMsg);
}
