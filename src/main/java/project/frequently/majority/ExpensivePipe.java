/*
 * A stateless request callback: the empty constructor stores nothing. The success handler, given a
 * result object, and the failure handler, given a message, are both native.
 */
package project.frequently.majority;

import com.s.s;

import com.base.libs.ReqCallBack;
import com.s.NativeClassHooks;

class ExpensivePipe implements ReqCallBack {
    // Registers the native implementations of this class.
    static {
        s.O0000oO0(1312, ExpensivePipe.class);
        NativeClassHooks.bind1312(ExpensivePipe.class);
    }

    ExpensivePipe() {
    }

    @Override
    public native void onReqSuccess(Object data);

    @Override
    public native void onReqFailed(String message);
}
