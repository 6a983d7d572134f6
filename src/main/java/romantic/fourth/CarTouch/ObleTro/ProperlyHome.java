/*
 * A further native float-and-axis to String implementation of the interface shared with
 * BrushLetter, ExpensivePipe and YouPowder, keeping the chart owner ObleTro_2.
 */
package romantic.fourth.CarTouch.ObleTro;

import com.s.ma;

import com.s.s;


class ProperlyHome implements partner.WoundMale.CarTouch.ObleTro.ObleTro_2 {
    final ObleTro_2 owner;

    @Override
    public native String o000oOO0(float f, partner.medium.CarTouch.ObleTro.ObleTro_2 axis);

    ProperlyHome(ObleTro_2 owner) {
        this.owner = owner;
    }

    // binds the native implementations of this class
    static {
        s.O0000oO0(1810, ProperlyHome.class);
        ma.O0000oO0_1810_20(ProperlyHome.class);
    }
}
