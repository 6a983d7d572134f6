/*
 * RxJava consumer tied to the ObleTro_2 fragment. The raw Consumer interface dispatches to
 * accept(Object), and the Bundle overload is a distinct method picked only when the caller's
 * argument is statically a Bundle.
 */
package mail.african.spend.ObleTro;

import com.s.ma;

import com.s.s;

import android.os.Bundle;


import io.reactivex.functions.Consumer;

class FoundationDemocrat implements Consumer {
    final ObleTro_2 participant;

    static {
        s.O0000oO0(800, FoundationDemocrat.class);

        ma.O0000oO0_800_30(FoundationDemocrat.class);
    }

    FoundationDemocrat(ObleTro_2 obleTro_2) {
        this.participant = obleTro_2;
    }

    @Override // io.reactivex.functions.Consumer
    public native void accept(Object value) throws Exception;

    public native void accept(Bundle result) throws Exception;
}
