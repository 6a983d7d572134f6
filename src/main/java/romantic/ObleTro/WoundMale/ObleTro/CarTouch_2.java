/*
 * Runnable bound to one dialog instance, so its native run can act on that dialog whenever it is
 * posted or executed later.
 */
package romantic.ObleTro.WoundMale.ObleTro;

import com.s.ma;
import com.s.s;


class CarTouch_2 implements java.lang.Runnable {
    final ObleTro_2 outer;

    static {
        s.O0000oO0(1759, CarTouch_2.class);
        ma.O0000oO0_1759_20(CarTouch_2.class);
    }

    CarTouch_2(ObleTro_2 outer) { this.outer = outer; }

    @Override
    public native void run();
}
