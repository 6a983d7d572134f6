/*
 * An RxJava Consumer tied to one ContractListActivity. It has a Bundle overload beside the raw
 * accept(Object) that RxJava actually invokes, and both are native.
 */
package feature.trade.contract.list;

import com.s.ma;

import com.s.s;

import android.os.Bundle;


import io.reactivex.functions.Consumer;

class BundleConsumer implements Consumer {
    /**
     * A strong reference set once in the constructor, so the activity stays reachable for as long
     * as this consumer is reachable.
     */
    final ContractListActivity participant;

    static {
        s.O0000oO0(1901, BundleConsumer.class);
        ma.O0000oO0_1901_30(BundleConsumer.class);
    }

    BundleConsumer(ContractListActivity participant) {
        this.participant = participant;
    }

    public native void accept(Bundle bundle) throws Exception;

    @Override
    public native void accept(Object value) throws Exception;
}
