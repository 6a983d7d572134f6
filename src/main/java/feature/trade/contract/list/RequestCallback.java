/*
 * A ReqCallBack for one ContractListActivity with two outcomes: onReqFailed gets a message string,
 * and onReqSuccess receives an untyped Object. Both are native.
 */
package feature.trade.contract.list;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

class RequestCallback implements ReqCallBack {
    final ContractListActivity participant;

    static {
        s.O0000oO0(1902, RequestCallback.class);
        ma.O0000oO0_1902_30(RequestCallback.class);
    }

    RequestCallback(ContractListActivity participant) {
        this.participant = participant;
    }

    @Override
    public native void onReqFailed(String message);

    @Override
    public native void onReqSuccess(Object result);
}
