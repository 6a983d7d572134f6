/*
 * Button callback bound to one ObleTro_2 screen. onBtnClick receives the pressed button's id and
 * can reach that screen through host.
 */
package romantic.ObleTro.YouPowder;

import com.s.ma;
import com.s.s;


class CarTouch_2 implements code.fortune.ObleTro.ObleTro.ObleTro_2 {
    final ObleTro_2 host;

    static {
        s.O0000oO0(1765, CarTouch_2.class);
        ma.O0000oO0_1765_20(CarTouch_2.class);
    }

    CarTouch_2(ObleTro_2 activity) {
        this.host = activity;
    }

    @Override
    public native void onBtnClick(int btnId);

}
