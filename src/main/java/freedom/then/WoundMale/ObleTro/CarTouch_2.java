/*
 * Button-click callback of the same shape as BrushLetter for the ObleTro_2 activity, bound under
 * its own index in the static block.
 */
package freedom.then.WoundMale.ObleTro;

import com.s.ma;

import com.s.s;


class CarTouch_2 implements code.fortune.ObleTro.ObleTro.ObleTro_2 {
    final ObleTro_2 owner;

    // binds this class's native methods
    static {
        s.O0000oO0(424, CarTouch_2.class);
        ma.O0000oO0_424_20(CarTouch_2.class);
    }

    CarTouch_2(ObleTro_2 owner) {
        this.owner = owner;
    }

    @Override
    public native void onBtnClick(int id);
}
