/*
 * Second implementation of the same button callback interface as CarTouch_2 here, bound to one
 * fragment. Its native onBtnClick takes an int.
 */
package moral.solid.WoundMale.ObleTro;

import com.s.ma;
import com.s.s;


class WoundMale implements code.fortune.ObleTro.ObleTro.ObleTro_2 {

    final ObleTro_2 participant;

    // Binds the native implementations of this class.
    static {
        s.O0000oO0(1020, WoundMale.class);
        ma.O0000oO0_1020_20(WoundMale.class);
    }

    WoundMale(ObleTro_2 participant)
    {
        this.participant = participant;
    }

    @Override
    public native void onBtnClick(int i);
}
