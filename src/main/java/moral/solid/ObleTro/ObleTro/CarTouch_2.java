/*
 * Implements MuchMultiple.ObleTro_2 for one ObleTro_2 activity, which it keeps in the final
 * participant field. Its only callback, OoOOOo, takes no arguments and has a native body.
 */
package moral.solid.ObleTro.ObleTro;

import com.s.ma;
import com.s.s;


import intellectual.council.wound.poll.MuchMultiple;

class CarTouch_2 implements MuchMultiple.ObleTro_2
{

    final ObleTro_2 participant;

    // Binds the native implementations of this class.
    static {
        s.O0000oO0(987, CarTouch_2.class);
        ma.O0000oO0_987_20(CarTouch_2.class);
    }

    CarTouch_2(ObleTro_2 participant)
    {
        this.participant = participant;
    }

    @Override
    public native void OoOOOo();
}
