/*
 * Request callback bound to one screen. Success delivers an untyped Object the handler must cast,
 * and failure delivers a state code with a message.
 */
package romantic.ObleTro.YouPowder;

import com.s.ma;
import com.s.s;


class ExpensivePipe implements gay.engine.name.CarTouch.ObleTro_2 {
    final ObleTro_2 host;

    static {
        s.O0000oO0(1768, ExpensivePipe.class);
        ma.O0000oO0_1768_30(ExpensivePipe.class);
    }

    ExpensivePipe(ObleTro_2 activity) {
        this.host = activity;
    }

    @Override
    public native void onRequestSuc(Object obj);

    @Override
    public native void onRequestFail(int stateCode, String errMessage);
}
