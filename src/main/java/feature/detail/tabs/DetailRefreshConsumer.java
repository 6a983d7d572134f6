/*
 * An RxJava Consumer holding a TabsActivity. It offers two methods: accept(Object), which RxJava
 * calls for each emitted item, and o000oOO0, which takes a DataItemDetail and may throw Exception.
 */
package feature.detail.tabs;

import com.s.ma;
import com.s.s;

import com.base.libs.DataItemDetail;

import io.reactivex.functions.Consumer;

class DetailRefreshConsumer implements Consumer {
    final TabsActivity activity;

    // binds the native method implementations of this class
    static {
        s.O0000oO0(885, DetailRefreshConsumer.class);
        ma.O0000oO0_885_30(DetailRefreshConsumer.class);
    }

    DetailRefreshConsumer(TabsActivity activity) {
        this.activity = activity;
    }


    @Override
    public native void accept(Object obj) throws Exception;


    public native void o000oOO0(DataItemDetail dataItemDetail) throws Exception;
}
