package feature.trade.contract.list;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

import io.reactivex.functions.Consumer;

/**
 * Raw Consumer: RxJava calls accept(Object); accept(Boolean) is only an overload, reached by
 * direct calls.
 */
class BooleanConsumer implements Consumer {
    final ContractListActivity participant;

    static {
        NativeLoader.registerClass(1900, BooleanConsumer.class);
        NativeClassHooks.bindNatives_1900_30(BooleanConsumer.class);
    }

    BooleanConsumer(ContractListActivity participant) {
        this.participant = participant;
    }

    native public void accept(Boolean value) throws Exception;

    @Override
    native public void accept(Object value) throws Exception;
}
