/*
 * Implements a two-method interface natively: one callback takes no arguments, the other gets an
 * item, its int position and an entry. WoundMale in this package implements the same interface.
 */
package romantic.fourth.CarTouch.ObleTro;

import com.s.ma;

import com.s.s;


class CarTouch_2 implements partner.ObleTro.ObleTro.WoundMale.ObleTro_2 {
    final ObleTro_2 owner;

    @Override
    public native void o0000o0();

    @Override
    public native void o000oOO0(toe.CarTouch.ExpensivePipe.WoundMale.ObleTro_2 item, int position, bury.ObleTro.CarTouch_2 entry);

    CarTouch_2(ObleTro_2 owner) {
        this.owner = owner;
    }

    // binds the native implementations of this class
    static {
        s.O0000oO0(1806, CarTouch_2.class);
        ma.O0000oO0_1806_30(CarTouch_2.class);
    }
}
