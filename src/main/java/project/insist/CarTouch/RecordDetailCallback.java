package project.insist.CarTouch;

import com.base.libs.ReqCallBack;
import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Request callback bound to one RecordDetailActivity. Success and failure arrive on separate
 * methods.
 */
class RecordDetailCallback implements ReqCallBack {
    final RecordDetailActivity participant;

    static {
        NativeLoader.register(1388, RecordDetailCallback.class);
        NativeClassHooks.register_1388_30(RecordDetailCallback.class);
    }

    RecordDetailCallback(RecordDetailActivity participant) {
        this.participant = participant;
    }

    @Override
    public native void onReqSuccess(Object result);

    @Override
    public native void onReqFailed(String errMsg);
}
