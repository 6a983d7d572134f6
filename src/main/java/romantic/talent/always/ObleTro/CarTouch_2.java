/*
 * Native callback for a position-and-text interface from an external adapter type; it keeps the
 * popup-list ObleTro_2 it was created for as a final owner reference.
 */
package romantic.talent.always.ObleTro;

import com.s.ma;

import com.s.s;


class CarTouch_2 implements wonder.into.criticize.ObleTro.ObleTro_2.ObleTro_3 {

    final ObleTro_2 owner;

    // Registers this class with the native layer
    static {
        s.O0000oO0(1862, CarTouch_2.class);
        ma.O0000oO0_1862_20(CarTouch_2.class);
    }

    CarTouch_2(ObleTro_2 owner) {
        this.owner = owner;
    }

    @Override
    public native void o0o0OO0o(int position, String text);

}
