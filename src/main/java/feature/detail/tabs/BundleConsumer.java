/*
 * An RxJava Consumer that receives Bundle values for one TabsActivity. The constructor stores that
 * activity so both accept overloads, which run as native code, can act on it.
 */
package feature.detail.tabs;

import com.s.ma;
import com.s.s;

import android.os.Bundle;


import io.reactivex.functions.Consumer;

class BundleConsumer implements Consumer {
    final TabsActivity activity;

    // binds the native method implementations of this class
    static {
        s.O0000oO0(882, BundleConsumer.class);
        ma.O0000oO0_882_30(BundleConsumer.class);
    }

    BundleConsumer(TabsActivity activity) {
        this.activity = activity;
    }


    public native void accept(Bundle bundle) throws Exception;


    @Override
    public native void accept(Object obj) throws Exception;
}
