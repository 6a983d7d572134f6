package feature.detail.tabs;

import android.os.Bundle;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

import io.reactivex.functions.Consumer;

class BundleConsumer implements Consumer {
    final TabsActivity activity;

    // binds the native method implementations of this class
    static {
        // Native bodies are bound when the class loads, before any event reaches accept.
        NativeRegistry.registerNatives(882, BundleConsumer.class);
        NativeClassHooks.init882_30(BundleConsumer.class);
    }

    BundleConsumer(TabsActivity activity) {
        this.activity = activity;
    }


    /**
     * Typed overload beside the untyped Consumer.accept, which is the entry point the stream
     * calls.
     */
    public native void accept(Bundle bundle) throws Exception;


    @Override
    public native void accept(Object obj) throws Exception;
}
