/*
 * Receives request outcomes for a MineFragment through ReqCallBack: a failure message string or an
 * untyped success response, handled natively.
 */
package project.frequently.CarTouch;

import com.base.libs.ReqCallBack;
import com.s.ma;
import com.s.s;

class MineRewardCallback implements ReqCallBack {
    final MineFragment fragment;

    static {
        s.O0000oO0(1329, MineRewardCallback.class);
        ma.O0000oO0_1329_30(MineRewardCallback.class);
    }

    MineRewardCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void onReqFailed(String msg);

    @Override
    public native void onReqSuccess(Object response);
}
