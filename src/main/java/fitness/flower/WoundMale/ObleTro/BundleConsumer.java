package fitness.flower.WoundMale.ObleTro;

import android.os.Bundle;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

import io.reactivex.functions.Consumer;

/**
 * RxJava consumer that passes events to the owning TradeDetailFragment; the raw accept(Object)
 * sits alongside a typed accept(Bundle).
 */
class BundleConsumer implements Consumer {
    final TradeDetailFragment participant;

    // Binds the native implementations of this class
    static {
        // Binds both accept overloads natively when the class loads.
        NativeLoader.register(243, BundleConsumer.class);
        NativeClassHooks.hook_243_30(BundleConsumer.class);
    }

    BundleConsumer(TradeDetailFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void accept(Object o) throws Exception;

    public native void accept(Bundle bundle) throws Exception;
}
