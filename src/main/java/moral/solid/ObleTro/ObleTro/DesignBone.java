/*
 * RxJava Consumer bound to one ObleTro_2 activity, with both accept overloads native. Unlike
 * accept(Object), the Bundle overload declares no checked exception, so its callers need not
 * handle one.
 */
package moral.solid.ObleTro.ObleTro;

import com.s.ma;
import com.s.s;

import android.os.Bundle;


import io.reactivex.functions.Consumer;

class DesignBone
    implements Consumer {

    final ObleTro_2 participant;

    // Binds the native implementations of this class.
    static {
        s.O0000oO0(993, DesignBone.class);
        ma.O0000oO0_993_30(DesignBone.class);
    }

    DesignBone(ObleTro_2 participant)
    {
        this.participant = participant;
    }

    @Override
    public native void accept(Object obj)
        throws Exception;

    public native void accept(Bundle bundle);
}
