package feature.detail.tabs;

import android.os.Bundle;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

import io.reactivex.functions.Consumer;

class BundleUpdateConsumer implements Consumer {
    final TabsActivity activity;

    // binds the native method implementations of this class
    static {
        // Native bodies are bound on class load, before any bundle arrives.
        NativeRegistry.registerNatives(883, BundleUpdateConsumer.class);
        NativeClassHooks.init883_30(BundleUpdateConsumer.class);
    }

    BundleUpdateConsumer(TabsActivity activity) {
        this.activity = activity;
    }


    /**
     * Bundle overload; the Consumer interface only guarantees accept(Object) is called.
     */
    public native void accept(Bundle bundle) throws Exception;


    @Override
    public native void accept(Object obj) throws Exception;
}
