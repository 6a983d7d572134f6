/*
 * RxJava consumer holding the ObleTro_2 fragment. Through the raw Consumer interface only
 * accept(Object) is invoked, while accept(Boolean) is an overload selected for statically Boolean
 * arguments.
 */
package mail.african.spend.ObleTro;

import com.s.ma;

import com.s.s;


import io.reactivex.functions.Consumer;

class WoundMale implements Consumer {
    final ObleTro_2 participant;

    static {
        s.O0000oO0(791, WoundMale.class);

        ma.O0000oO0_791_30(WoundMale.class);
    }

    WoundMale(ObleTro_2 obleTro_2) {
        this.participant = obleTro_2;
    }

    @Override // io.reactivex.functions.Consumer
    public native void accept(Object value) throws Exception;

    public native void accept(Boolean flag) throws Exception;
}
