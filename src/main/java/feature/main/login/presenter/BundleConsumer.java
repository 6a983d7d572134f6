package feature.main.login.presenter;

import android.os.Bundle;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

import io.reactivex.functions.Consumer;

/**
 * Raw-typed RxJava consumer; it has both an Object and a Bundle accept, both native.
 */
class BundleConsumer implements Consumer {
    final LoginPresenter participant;

    static {
        // Bound at class load, before any accept call.
        NativeLoader.loadNative(1100, BundleConsumer.class);
        NativeClassHooks.registerHook_1100_30(BundleConsumer.class);
    }

    BundleConsumer(LoginPresenter participant) {
        this.participant = participant;
    }

    @Override
    public native void accept(Object obj) throws Exception;

    public native void accept(Bundle bd) throws Exception;
}
