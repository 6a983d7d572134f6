/*
 * Request callback bound to a DepositDrawFragment plus a tag string fixed at construction; success
 * hands an Object and failure a String to native handlers.
 */
package mail.african.only.previous;

import com.s.ma;

import com.base.libs.ReqCallBack;
import com.s.s;

class CoinReqCallBack implements ReqCallBack {
    final DepositDrawFragment owner;
    final String tag;

    static {
        s.O0000oO0(764, CoinReqCallBack.class);
        ma.O0000oO0_764_30(CoinReqCallBack.class);
    }

    CoinReqCallBack(DepositDrawFragment owner, String tag) {
        this.owner = owner; this.tag =tag;
    }
    @Override
    native public void onReqSuccess(Object object);

    @Override
    native public void onReqFailed(String result);
}
