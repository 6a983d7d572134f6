/*
 * Request callback bound to a DepositFragment. The owner is fixed at construction, and both the
 * success and the failure handling are native methods.
 */
package gay.penalty.CarTouch.CarTouch;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

class BalanceCallback implements ReqCallBack {
    static {
        s.O0000oO0(523,BalanceCallback.class);
        ma.O0000oO0_523_30(BalanceCallback.class);
    }

    BalanceCallback(final DepositFragment owner) {
        this.owner = owner;
    }

    @Override
    public native void onReqSuccess(final Object o);

    @Override
    public native void onReqFailed(final String msg);

    final DepositFragment owner;

}
