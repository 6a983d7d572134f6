/*
 * Implements code.fortune.ObleTro.ObleTro.ObleTro_2 for one fragment of this package. Its
 * onBtnClick receives an int and is handled natively, and it shares that interface with WoundMale
 * here.
 */
package moral.solid.WoundMale.ObleTro;

import com.s.ma;
import com.s.s;


class CarTouch_2
    implements code.fortune.ObleTro.ObleTro.ObleTro_2
{

    final ObleTro_2 participant;

    // Binds the native implementations of this class.
    static {
        s.O0000oO0(1019, CarTouch_2.class);
        ma.O0000oO0_1019_20(CarTouch_2.class);
    }

    CarTouch_2(ObleTro_2 participant)
    {
        this.participant = participant;
    }

    @Override
    public native void onBtnClick(int i);
}
