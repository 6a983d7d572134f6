/*
 * A request callback holding a tag and an int code passed to its constructor. Success and failure
 * handling are native, and the class has no other state.
 */
package project.frequently.majority;

import com.s.s;

import com.base.libs.ReqCallBack;
import com.s.NativeClassHooks;

class WoundMale implements ReqCallBack {
    // Registers the native implementations of this class.
    static {
        s.O0000oO0(1310, WoundMale.class);
        NativeClassHooks.bind1310(WoundMale.class);
    }

    WoundMale(String tag, int code) {
        this.tag = tag;
        this.code = code;
    }

    final String tag;
    final int code;

    @Override
    public native void onReqSuccess(Object data);

    @Override
    public native void onReqFailed(String message);
}
