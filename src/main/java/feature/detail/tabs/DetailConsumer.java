/*
 * An RxJava Consumer for a TabsActivity whose typed method o000oOO0 takes a DataItemDetail.
 * accept(Object) is the untyped entry point that RxJava calls with each emitted item.
 */
package feature.detail.tabs;

import com.s.ma;
import com.s.s;

import com.base.libs.DataItemDetail;

import io.reactivex.functions.Consumer;

class DetailConsumer implements Consumer {
    final TabsActivity activity;

    // binds the native method implementations of this class
    static {
        s.O0000oO0(884, DetailConsumer.class);
        ma.O0000oO0_884_30(DetailConsumer.class);
    }

    DetailConsumer(TabsActivity activity) {
        this.activity = activity;
    }


    @Override
    public native void accept(Object obj) throws Exception;


    public native void o000oOO0(DataItemDetail dataItemDetail) throws Exception;
}
