package feature.detail.tabs;

import android.os.Bundle;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

import io.reactivex.functions.Consumer;

class BundleRefreshConsumer implements Consumer {
    final TabsActivity activity;

    // binds the native method implementations of this class
    static {
        // Binds native bodies on class load, ahead of the first delivered event.
        NativeRegistry.registerNatives(886, BundleRefreshConsumer.class);
        NativeClassHooks.init886_30(BundleRefreshConsumer.class);
    }

    BundleRefreshConsumer(TabsActivity activity) {
        this.activity = activity;
    }


    /**
     * Bundle overload; the stream itself invokes accept(Object) from the Consumer interface.
     */
    public native void accept(Bundle bundle) throws Exception;


    @Override
    public native void accept(Object obj) throws Exception;
}
