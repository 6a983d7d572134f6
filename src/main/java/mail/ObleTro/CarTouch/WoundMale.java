package mail.ObleTro.CarTouch;

import com.base.libs.ReqCallBack;
import com.s.ma;
import com.s.s;

/**
 * Request callback bound to a ObleTro_2 in this package, with separate success and
 * failure methods.
 */
class WoundMale implements ReqCallBack {

    final ObleTro_2 participant;

    static {
        s.O0000oO0(813, WoundMale.class);
        ma.O0000oO0_813_30(WoundMale.class);
    }

    WoundMale(ObleTro_2 presenter) {
        this.participant = presenter;
    }

    @Override
    public native void onReqSuccess(Object result);

    @Override
    public native void onReqFailed(String str);
}
