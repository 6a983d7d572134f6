/*
 * A ReqCallBack tied to one ObleTro_2 fragment of this package. Success delivers an Object result
 * and failure a String, and both are handled by native methods.
 */
package mail.african.CarTouch;

import com.base.libs.ReqCallBack;
import com.s.ma;
import com.s.s;

class ExpensivePipe implements ReqCallBack {

    final ObleTro_2 fragment;

    static {
        s.O0000oO0(741, ExpensivePipe.class);
        ma.O0000oO0_741_30(ExpensivePipe.class);
    }

    ExpensivePipe(ObleTro_2 homeHttpFragment) {
        this.fragment = homeHttpFragment;
    }

    @Override
    public native void onReqSuccess(Object result);

    @Override
    public native void onReqFailed(String str);
}
