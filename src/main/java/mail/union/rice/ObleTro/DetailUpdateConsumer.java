/*
 * RxJava Consumer holding one BaseOrderActivity. Native code implements both the raw
 * accept(Object) required by the untyped interface and o000oOO0, which takes a DataItemDetail. The
 * activity is its only field.
 */
package mail.union.rice.ObleTro;

import com.base.libs.DataItemDetail;
import com.s.ma;
import com.s.s;

import io.reactivex.functions.Consumer;

class DetailUpdateConsumer implements Consumer {
    final BaseOrderActivity activity;

    static {
        // Binds the native implementations of this class.
        s.O0000oO0(868, DetailUpdateConsumer.class);
        ma.O0000oO0_868_30(DetailUpdateConsumer.class);
    }

    DetailUpdateConsumer(BaseOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void accept(Object obj) throws Exception;

    public native void o000oOO0(DataItemDetail detail) throws Exception;
}
