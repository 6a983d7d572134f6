package gay.ground.price.ObleTro;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

/**
 * Receives a ReqCallBack outcome for its RecordListFragment owner: onReqSuccess gets the result
 * object and onReqFailed the error message.
 */
class RecordListRequestCallback implements ReqCallBack {
    final RecordListFragment owner;

    static {
        s.O0000oO0(499, RecordListRequestCallback.class);
        ma.O0000oO0_499_30(RecordListRequestCallback.class);
    }

    RecordListRequestCallback(RecordListFragment owner) {
        this.owner = owner;
    }

    @Override
    public native void onReqSuccess(Object object);

    @Override
    public native void onReqFailed(String msg);
}
