/*
 * A request callback bound to one AttitudeAnxiety view. Success delivers an Object, failure
 * delivers an error message, and both are handled natively with that view at hand.
 */
package fitness.boyfriend.chef.response;

import com.s.ma;

import com.base.libs.ReqCallBack;
import com.s.s;

class ObleTro_2 implements ReqCallBack {
    final AttitudeAnxiety attitudeView;
    // binds the native implementations of this class's methods
    static {
        s.O0000oO0(110,ObleTro_2.class);ma.O0000oO0_110_30(ObleTro_2.class);
    }

    ObleTro_2(AttitudeAnxiety attitudeView) {
        super();
        this.attitudeView = attitudeView;
    }


    @Override
    public native void onReqSuccess(Object result);

    @Override
    public native void onReqFailed(String errorMsg);
}
