/*
 * A request callback tied to one BankTypeDialog through a final field. Through ReqCallBack it
 * receives either the response object on success or an error message string on failure.
 */
package gay.penalty.forward.ObleTro;

import com.base.libs.ReqCallBack;
import com.s.ma;
import com.s.s;

class BankTypeRequestCallback implements ReqCallBack {

    final BankTypeDialog owner;

    static {
        s.O0000oO0(537, BankTypeRequestCallback.class);
        ma.O0000oO0_537_30(BankTypeRequestCallback.class);
    }

    BankTypeRequestCallback(BankTypeDialog owner) {
        this.owner = owner;
    }

    @Override
    public native void onReqSuccess(Object data);

    @Override
    public native void onReqFailed(String errorMsg);

}
