/*
 * Turns a float and the axis it belongs to into a String, natively; ExpensivePipe, ProperlyHome
 * and YouPowder implement the same interface with the same owner.
 */
package romantic.fourth.CarTouch.ObleTro;

import com.s.ma;

import com.s.s;


class BrushLetter implements partner.WoundMale.CarTouch.ObleTro.ObleTro_2 {
    final ObleTro_2 owner;

    @Override
    public native String o000oOO0(float f, partner.medium.CarTouch.ObleTro.ObleTro_2 axis);

    BrushLetter(ObleTro_2 owner) {
        this.owner = owner;
    }

    // binds the native implementations of this class
    static {
        s.O0000oO0(1811, BrushLetter.class);
        ma.O0000oO0_1811_20(BrushLetter.class);
    }
}
