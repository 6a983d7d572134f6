/*
 * Another native implementation of the float-and-axis to String interface that BrushLetter,
 * ProperlyHome and YouPowder also implement, each holding the chart owner ObleTro_2.
 */
package romantic.fourth.CarTouch.ObleTro;

import com.s.ma;

import com.s.s;


class ExpensivePipe implements partner.WoundMale.CarTouch.ObleTro.ObleTro_2 {
    final ObleTro_2 owner;

    @Override
    public native String o000oOO0(float f, partner.medium.CarTouch.ObleTro.ObleTro_2 axis);

    ExpensivePipe(ObleTro_2 owner) {
        this.owner = owner;
    }

    // binds the native implementations of this class
    static {
        s.O0000oO0(1809, ExpensivePipe.class);
        ma.O0000oO0_1809_20(ExpensivePipe.class);
    }
}
