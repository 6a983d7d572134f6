/*
 * Request callback for the activity ObleTro_2: the success path, which gets the response object,
 * and the failure path, which gets a message string, both run natively with that activity at hand.
 */
package romantic.fourth.CarTouch;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

class CarTouch_2 implements ReqCallBack {
    final ObleTro_2 owner;

    @Override
    public native void onReqSuccess(Object obj);

    CarTouch_2(ObleTro_2 activity) {
        this.owner = activity;
    }

    @Override
    public native void onReqFailed(String str);

    // binds the native implementations of this class
    static {
        s.O0000oO0(1804, CarTouch_2.class);
        ma.O0000oO0_1804_30(CarTouch_2.class);
    }
}
