/*
 * Receives request outcomes for a MineFragment through ReqCallBack: a failure message string or an
 * untyped success response, each handled natively.
 */
package project.frequently.CarTouch;

import com.base.libs.ReqCallBack;
import com.s.ma;
import com.s.s;

class MineListCallback implements ReqCallBack {
    final MineFragment fragment;

    static {
        s.O0000oO0(1320, MineListCallback.class);
        ma.O0000oO0_1320_30(MineListCallback.class);
    }

    MineListCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void onReqFailed(String msg);

    @Override
    public native void onReqSuccess(Object response);
}
