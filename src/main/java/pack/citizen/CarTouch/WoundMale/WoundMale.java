package pack.citizen.CarTouch.WoundMale;

import com.s.ma;

import com.base.libs.ReqCallBack;
import com.s.s;

/**
 * Request callback that holds the risk activity. Success and failure are both handled natively.
 */
class WoundMale implements ReqCallBack {
    final ObleTro_2 activity;
    static {
        s.O0000oO0(1084, WoundMale.class);
        ma.O0000oO0_1084_30(WoundMale.class);
    }
    WoundMale(ObleTro_2 activity) {
        this.activity = activity;
    }

    @Override
    public native void onReqSuccess(Object data);

    @Override
    public native void onReqFailed(String error);
}
