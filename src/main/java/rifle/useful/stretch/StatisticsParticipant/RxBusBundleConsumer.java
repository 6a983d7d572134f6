package rifle.useful.stretch.StatisticsParticipant;

import android.os.Bundle;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

import io.reactivex.functions.Consumer;

/**
 * The raw Consumer means accept(Object) is the method RxJava invokes. accept(Bundle) is a separate
 * overload and is never the interface entry point.
 */
class RxBusBundleConsumer implements Consumer {

    final PageTabFragment fragment;

    static {
        NativeLoader.registerNatives(1727, RxBusBundleConsumer.class);
        NativeClassHooks.initClass_1727_30(RxBusBundleConsumer.class);
    }

    /**
     * Keeps the owning fragment for the consumer's whole life.
     */
    RxBusBundleConsumer(PageTabFragment fragment) {
        this.fragment = fragment;
    }

    public native void accept(Bundle b) throws Exception;

    @Override
    public native void accept(Object value) throws Exception;
}
