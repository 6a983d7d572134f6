/*
 * A request callback that keeps the tag and request code given at construction in final fields.
 * Success, which receives a result object, and failure, which receives a message, are both handled
 * natively.
 */
package project.frequently.majority;

import com.s.s;

import com.base.libs.ReqCallBack;
import com.s.NativeClassHooks;

class CarTouch_2 implements ReqCallBack {
    // Registers the native implementations of this class.
    static {
        s.O0000oO0(1309, CarTouch_2.class);
        NativeClassHooks.bind1309(CarTouch_2.class);
    }

    CarTouch_2(String tag, int requestCode) {
        this.requestTag = tag;
        this.requestCode = requestCode;
    }

    final String requestTag;
    final int requestCode;

    @Override
    public native void onReqSuccess(Object value);

    @Override
    public native void onReqFailed(String message);
}
