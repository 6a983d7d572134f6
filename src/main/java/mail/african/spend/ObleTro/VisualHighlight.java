/*
 * RxJava consumer bound to the ObleTro_2 fragment. The raw Consumer contract calls accept(Object),
 * and accept(Boolean) is a separate overload reached only with a static Boolean argument.
 */
package mail.african.spend.ObleTro;

import com.s.ma;

import com.s.s;


import io.reactivex.functions.Consumer;

class VisualHighlight implements Consumer {
    final ObleTro_2 participant;

    static {
        s.O0000oO0(801, VisualHighlight.class);

        ma.O0000oO0_801_30(VisualHighlight.class);
    }

    VisualHighlight(ObleTro_2 obleTro_2) {
        this.participant = obleTro_2;
    }

    @Override // io.reactivex.functions.Consumer
    public native void accept(Object value) throws Exception;

    public native void accept(Boolean flag) throws Exception;
}
