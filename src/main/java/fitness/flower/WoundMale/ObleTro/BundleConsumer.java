/*
 * An RxJava Consumer bound to a TradeDetailFragment. The raw accept(Object) implements the
 * interface, and a Bundle overload sits beside it; both are native.
 */
package fitness.flower.WoundMale.ObleTro;

import com.s.ma;

import com.s.s;

import android.os.Bundle;


import io.reactivex.functions.Consumer;

class BundleConsumer implements Consumer {
    final TradeDetailFragment participant;

    // Binds the native implementations of this class
    static {
        s.O0000oO0(243, BundleConsumer.class);
        ma.O0000oO0_243_30(BundleConsumer.class);
    }

    BundleConsumer(TradeDetailFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void accept(Object o) throws Exception;

    public native void accept(Bundle bundle) throws Exception;
}
