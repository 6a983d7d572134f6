/*
 * Button-click listener that keeps the risk activity. onBtnClick receives an int index and handles
 * it natively.
 */
package pack.citizen.CarTouch.WoundMale;

import com.s.ma;

import com.s.s;

class CarTouch_2 implements code.fortune.ObleTro.ObleTro.ObleTro_2 {

    final ObleTro_2 activity;

    static {
        s.O0000oO0(1083, CarTouch_2.class);
        ma.O0000oO0_1083_20(CarTouch_2.class);
    }

    CarTouch_2(ObleTro_2 activity) {
        this.activity = activity;
    }

    @Override
    public native void onBtnClick(int index);
}
