/*
 * Carries a request's outcome back to a RecordListFragment: the ReqCallBack caller invokes
 * onReqSuccess with a result declared only as Object, or onReqFailed with a message string, and
 * both bodies are native.
 */
package fitness.fall.correspondent.CarTouch;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

/**
 * 获取数据的回调
 */
class ListReqCallBack implements ReqCallBack {

    final RecordListFragment participant;

    static {
        // 绑定本类的 native 方法实现
        s.O0000oO0(196, ListReqCallBack.class);
        ma.O0000oO0_196_30(ListReqCallBack.class);
    }

    ListReqCallBack(RecordListFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void onReqSuccess(Object result);

    @Override
    public native void onReqFailed(String errorMsg);

}
