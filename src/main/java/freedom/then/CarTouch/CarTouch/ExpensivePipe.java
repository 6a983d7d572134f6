/*
 * A request callback tied to one ObleTro_2 fragment held in host; a request's outcome arrives
 * either through onReqSuccess with a result object or through onReqFailed with an error message.
 */
package freedom.then.CarTouch.CarTouch;

import com.s.ma;
import com.s.s;

import com.base.libs.ReqCallBack;

class ExpensivePipe implements ReqCallBack {
    final ObleTro_2 host;

    static {
        s.O0000oO0(421, ExpensivePipe.class);
        ma.O0000oO0_421_30(ExpensivePipe.class);
    }

    ExpensivePipe(ObleTro_2 obleTro_2) {
        host = obleTro_2;
    }

    @Override
    native public void onReqSuccess(Object result);

    @Override
    native public void onReqFailed(String errorMsg);
}
