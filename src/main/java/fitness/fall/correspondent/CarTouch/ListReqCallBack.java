package fitness.fall.correspondent.CarTouch;

import com.base.libs.ReqCallBack;
import com.s.NativeClassHooks;
import com.loader.NativeRegistry;

/**
 * 获取数据的回调
 */
class ListReqCallBack implements ReqCallBack {

    /**
     * The fragment this callback reports its request results back to.
     */
    final RecordListFragment participant;

    static {
        // 绑定本类的 native 方法实现
        NativeRegistry.registerNatives(196, ListReqCallBack.class);
        // Both result callbacks are native and become callable only once this static block has
        // run.
        NativeClassHooks.bind_196_30(ListReqCallBack.class);
    }

    ListReqCallBack(RecordListFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void onReqSuccess(Object result);

    @Override
    public native void onReqFailed(String errorMsg);

}
