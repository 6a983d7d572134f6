/*
 * RxJava Consumer bound to a single ObleTro_2 activity. Both the interface's accept(Object) and
 * the added accept(Bundle) are native, and both declare Exception, so callers must handle checked
 * failures from either.
 */
package moral.solid.ObleTro.ObleTro;

import com.s.ma;
import com.s.s;

import android.os.Bundle;


import io.reactivex.functions.Consumer;

class ProperlyHome
    implements Consumer {

    final ObleTro_2 participant;

    // Binds the native implementations of this class.
    static {
        s.O0000oO0(991, ProperlyHome.class);
        ma.O0000oO0_991_30(ProperlyHome.class);
    }

    ProperlyHome(ObleTro_2 participant)
    {
        this.participant = participant;
    }

    @Override
    public native void accept(Object obj)
        throws Exception;

    public native void accept(Bundle bundle)
        throws Exception;
}
