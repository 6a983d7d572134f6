/*
 * An RxJava Consumer of Bundle values that works on behalf of the TabsActivity passed to its
 * constructor.
 */
package feature.detail.tabs;

import com.s.ma;
import com.s.s;

import android.os.Bundle;


import io.reactivex.functions.Consumer;

class BundleUpdateConsumer implements Consumer {
    /**
     * Final and set only in the constructor, so each consumer stays bound to the activity that
     * created it.
     */
    final TabsActivity activity;

    // binds the native method implementations of this class
    static {
        s.O0000oO0(883, BundleUpdateConsumer.class);
        ma.O0000oO0_883_30(BundleUpdateConsumer.class);
    }

    BundleUpdateConsumer(TabsActivity activity) {
        this.activity = activity;
    }


    public native void accept(Bundle bundle) throws Exception;


    @Override
    public native void accept(Object obj) throws Exception;
}
