/*
 * Implements the raw RxJava Consumer for a StatisticsFragment, with accept overloads for both
 * Bundle and Object.
 */
package wonder.into.congressional.WoundMale;

import com.s.ma;

import com.s.s;

import android.os.Bundle;


import io.reactivex.functions.Consumer;

class SetupConsumer implements Consumer {
    final StatisticsFragment owner;

    static {
        s.O0000oO0(2032, SetupConsumer.class);
        ma.O0000oO0_2032_30(SetupConsumer.class);
    }

    SetupConsumer(StatisticsFragment owner) {
        this.owner = owner;
    }

    /**
     * Chosen only when the call site's static argument type is Bundle; RxJava itself reaches
     * accept(Object).
     */
    public native void accept(Bundle bundle) throws Exception;

    @Override
    public native void accept(Object o) throws Exception;
}
