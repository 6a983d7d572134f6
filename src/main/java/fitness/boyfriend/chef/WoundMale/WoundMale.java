/*
 * Implements the same callback interface as VisualHighlight but holds a CarTouch_2 instead of an
 * activity; onBtnClick with its integer type is native.
 */
package fitness.boyfriend.chef.WoundMale;

import com.s.ma;

import com.s.s;

class WoundMale implements code.fortune.ObleTro.ObleTro.ObleTro_2 {
    // binds the native implementations of this class's methods
    static {
        s.O0000oO0(112,WoundMale.class);ma.O0000oO0_112_20(WoundMale.class);
    }

    final CarTouch_2 carTouch;

    WoundMale(CarTouch_2 carTouch) {
        this.carTouch = carTouch;
    }


    @Override
    public native void onBtnClick(int type);
}
