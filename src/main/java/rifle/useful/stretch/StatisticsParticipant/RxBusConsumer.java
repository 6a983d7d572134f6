package rifle.useful.stretch.StatisticsParticipant;

import android.os.Bundle;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

import io.reactivex.functions.Consumer;

/**
 * Consumer is implemented raw, so RxJava always calls accept(Object); accept(Bundle) is an
 * overload that runs only when a caller holds a Bundle statically.
 */
class RxBusConsumer implements Consumer {

    final PageTabFragment fragment;

    static {
        // The static initializer runs once, before any instance exists, so its setup precedes
        // every native call.
        NativeLoader.registerNatives(1725, RxBusConsumer.class);
        NativeClassHooks.initClass_1725_30(RxBusConsumer.class);
    }

    RxBusConsumer(PageTabFragment fragment) {
        this.fragment = fragment;
    }

    public native void accept(Bundle b) throws Exception;

    @Override
    public native void accept(Object value) throws Exception;
}
