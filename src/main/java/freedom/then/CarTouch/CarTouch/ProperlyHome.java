/*
 * A second request callback for an ObleTro_2 fragment kept in host. It has the same ReqCallBack
 * shape as ExpensivePipe, with native handlers for a success object and a failure message.
 */
package freedom.then.CarTouch.CarTouch;

import com.s.ma;
import com.s.s;

import com.base.libs.ReqCallBack;

class ProperlyHome implements ReqCallBack {
    final ObleTro_2 host;

    static {
        s.O0000oO0(422, ProperlyHome.class);
        ma.O0000oO0_422_30(ProperlyHome.class);
    }

    ProperlyHome(ObleTro_2 obleTro_2) {
        host = obleTro_2;
    }

    @Override
    native public void onReqSuccess(Object arg);

    @Override
    native public void onReqFailed(String errorMsg);
}
