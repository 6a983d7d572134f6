package wonder.into.criticize.CarTouch;

import android.os.Bundle;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

import io.reactivex.functions.Consumer;

/**
 * RxJava consumer that forwards bus events to the fragment.
 */
class BundleConsumer implements Consumer {
    final RxBusFragment fragment;

    static {
        NativeRegistry.registerNatives(2064, BundleConsumer.class);
        NativeClassHooks.initClass_2064_30(BundleConsumer.class);
    }

    BundleConsumer(RxBusFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Typed overload; the generic accept(Object) below is the one RxJava calls.
     */
    public native void accept(Bundle bundle) throws Exception;

    @Override // io.reactivex.functions.Consumer
    public native void accept(Object obj) throws Exception;
}
