/*
 * Native implementation of the same two-method interface as CarTouch_2 in this package: a
 * no-argument callback and one getting an item, a position and an entry, with the chart owner
 * kept.
 */
package romantic.fourth.CarTouch.ObleTro;

import com.s.ma;

import com.s.s;


class WoundMale implements partner.ObleTro.ObleTro.WoundMale.ObleTro_2 {
    final ObleTro_2 owner;

    @Override
    public native void o0000o0();

    @Override
    public native void o000oOO0(toe.CarTouch.ExpensivePipe.WoundMale.ObleTro_2 item, int position, bury.ObleTro.CarTouch_2 entry);

    WoundMale(ObleTro_2 owner) {
        this.owner = owner;
    }

    // binds the native implementations of this class
    static {
        s.O0000oO0(1807, WoundMale.class);
        ma.O0000oO0_1807_30(WoundMale.class);
    }
}
