/*
 * RxJava Consumer tied to one ObleTro_2 activity. The interface's accept(Object) and an extra
 * accept(Bundle) overload both have native bodies, so no Java logic runs in either.
 */
package moral.solid.ObleTro.ObleTro;

import com.s.ma;
import com.s.s;

import android.os.Bundle;


import io.reactivex.functions.Consumer;

class BrushLetter implements Consumer {

    final ObleTro_2 participant;

    // Binds the native implementations of this class.
    static {
        s.O0000oO0(992, BrushLetter.class);
        ma.O0000oO0_992_30(BrushLetter.class);
    }

    BrushLetter(ObleTro_2 participant)
    {
        this.participant = participant;
    }

    @Override
    public native void accept(Object obj)
        throws Exception;

    public native void accept(Bundle bundle)
        throws Exception;
}
