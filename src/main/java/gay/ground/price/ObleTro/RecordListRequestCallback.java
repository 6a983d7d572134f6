package gay.ground.price.ObleTro;

import com.base.libs.ReqCallBack;
import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * Network callback for the record list; its results are passed back to the owning fragment.
 */
class RecordListRequestCallback implements ReqCallBack {
    final RecordListFragment owner;

    static {
        NativeRegistry.register(499, RecordListRequestCallback.class);
        NativeClassHooks.bind_499_30(RecordListRequestCallback.class);
    }

    RecordListRequestCallback(RecordListFragment owner) {
        this.owner = owner;
    }

    /**
     * object is the raw success payload, and its shape is left to the native side.
     */
    @Override
    public native void onReqSuccess(Object object);

    /**
     * msg is the failure text from the request layer.
     */
    @Override
    public native void onReqFailed(String msg);
}
