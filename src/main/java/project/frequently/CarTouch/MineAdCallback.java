/*
 * Receives request outcomes for a MineFragment through ReqCallBack: failures arrive as a message
 * string and successes as an untyped response, both in native methods.
 */
package project.frequently.CarTouch;

import com.base.libs.ReqCallBack;
import com.s.ma;
import com.s.s;

class MineAdCallback implements ReqCallBack {
    final MineFragment fragment;

    static {
        s.O0000oO0(1319, MineAdCallback.class);
        ma.O0000oO0_1319_30(MineAdCallback.class);
    }

    MineAdCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void onReqFailed(String msg);

    @Override
    public native void onReqSuccess(Object response);
}
