/*
 * Request callback bound to a DepositDrawFragment with no tag; success delivers an Object and
 * failure a String, each to a native handler.
 */
package mail.african.only.previous;

import com.s.ma;

import com.base.libs.ReqCallBack;
import com.s.s;

class InfoReqCallBack implements ReqCallBack {
    final DepositDrawFragment owner;

    static {
        s.O0000oO0(760, InfoReqCallBack.class);
        ma.O0000oO0_760_30(InfoReqCallBack.class);
    }

    InfoReqCallBack(DepositDrawFragment owner) { this.owner = owner; }
    @Override native public void onReqSuccess(Object object);
    @Override native public void onReqFailed(String object);
}
