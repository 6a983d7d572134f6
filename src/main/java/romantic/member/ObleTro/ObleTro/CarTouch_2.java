/*
 * Receives a request outcome through one of two native methods, onReqSuccess with a result object
 * or onReqFailed with a message string; it keeps no fields.
 */
package romantic.member.ObleTro.ObleTro;

import com.base.libs.ReqCallBack;
import com.s.ma;
import com.s.s;

class CarTouch_2 implements ReqCallBack {
    static {
        s.O0000oO0(1824, CarTouch_2.class);
        ma.O0000oO0_1824_30(CarTouch_2.class);
    }

    @Override
    public native void onReqSuccess(Object result);

    @Override
    public native void onReqFailed(String msg);
}
