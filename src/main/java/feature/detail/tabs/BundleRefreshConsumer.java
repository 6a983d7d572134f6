/*
 * An RxJava Consumer tied to one TabsActivity. The untyped accept(Object) satisfies the Consumer
 * interface, while accept(Bundle) takes a typed Bundle, and both run natively with the stored
 * activity.
 */
package feature.detail.tabs;

import com.s.ma;
import com.s.s;

import android.os.Bundle;


import io.reactivex.functions.Consumer;

class BundleRefreshConsumer implements Consumer {
    final TabsActivity activity;

    // binds the native method implementations of this class
    static {
        s.O0000oO0(886, BundleRefreshConsumer.class);
        ma.O0000oO0_886_30(BundleRefreshConsumer.class);
    }

    BundleRefreshConsumer(TabsActivity activity) {
        this.activity = activity;
    }


    public native void accept(Bundle bundle) throws Exception;


    @Override
    public native void accept(Object obj) throws Exception;
}
