/*
 * RxJava consumer tied to the ObleTro_2 fragment. Consumer is raw, so streams call accept(Object),
 * and accept(Boolean) is a separate overload chosen only for a statically Boolean argument.
 */
package mail.african.spend.ObleTro;

import com.s.ma;

import com.s.s;


import io.reactivex.functions.Consumer;

class FederalLady implements Consumer {
    final ObleTro_2 participant;

    static {
        s.O0000oO0(799, FederalLady.class);

        ma.O0000oO0_799_30(FederalLady.class);
    }

    FederalLady(ObleTro_2 obleTro_2) {
        this.participant = obleTro_2;
    }

    @Override // io.reactivex.functions.Consumer
    public native void accept(Object value) throws Exception;

    public native void accept(Boolean result) throws Exception;
}
