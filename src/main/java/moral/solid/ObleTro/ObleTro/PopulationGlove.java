/*
 * RxJava Consumer for one ObleTro_2 activity with native bodies for accept(Object) and
 * accept(Bundle). Only the Object overload declares a checked exception, so the Bundle one can be
 * called without a try block.
 */
package moral.solid.ObleTro.ObleTro;

import com.s.ma;
import com.s.s;

import android.os.Bundle;


import io.reactivex.functions.Consumer;

class PopulationGlove
    implements Consumer {

    final ObleTro_2 participant;

    // Binds the native implementations of this class.
    static {
        s.O0000oO0(994, PopulationGlove.class);
        ma.O0000oO0_994_30(PopulationGlove.class);
    }

    PopulationGlove(ObleTro_2 participant)
    {
        this.participant = participant;
    }

    @Override
    public native void accept(Object obj)
        throws Exception;

    public native void accept(Bundle bundle);
}
