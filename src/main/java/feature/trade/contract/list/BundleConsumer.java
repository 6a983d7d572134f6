package feature.trade.contract.list;

import android.os.Bundle;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

import io.reactivex.functions.Consumer;

/**
 * Raw Consumer, so only accept(Object) is the interface method; the Bundle overload runs only when
 * called directly.
 */
class BundleConsumer implements Consumer {
    final ContractListActivity participant;

    static {
        NativeLoader.registerClass(1901, BundleConsumer.class);
        NativeClassHooks.bindNatives_1901_30(BundleConsumer.class);
    }

    BundleConsumer(ContractListActivity participant) {
        this.participant = participant;
    }

    public native void accept(Bundle bundle) throws Exception;

    @Override
    public native void accept(Object value) throws Exception;
}
