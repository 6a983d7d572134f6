/*
 * An RxJava Consumer bound to one ContractListActivity. Both accept overloads are native, and the
 * static block runs once at class initialization, before either of them can be called.
 */
package feature.trade.contract.list;

import com.s.ma;

import com.s.s;


import io.reactivex.functions.Consumer;

class BooleanConsumer implements Consumer {
    final ContractListActivity participant;

    static {
        s.O0000oO0(1900, BooleanConsumer.class);
        ma.O0000oO0_1900_30(BooleanConsumer.class);
    }

    BooleanConsumer(ContractListActivity participant) {
        this.participant = participant;
    }

    native public void accept(Boolean value) throws Exception;

    /**
     * RxJava calls this raw accept(Object), because Consumer is implemented without a type
     * argument.
     */
    @Override
    native public void accept(Object value) throws Exception;
}
