/*
 * A raw RxJava Consumer bound to one OrderPageFragment that declares a Bundle-typed accept next to
 * the interface's accept(Object), both native.
 */
package romantic.ObleTro.ExpensivePipe.ObleTro;

import android.os.Bundle;

import com.s.ma;
import com.s.s;

import io.reactivex.functions.Consumer;

class PageBundleConsumer implements Consumer {
    final OrderPageFragment participant;

    // binds this class's native method implementations
    static {
        s.O0000oO0(1770, PageBundleConsumer.class);
        ma.O0000oO0_1770_30(PageBundleConsumer.class);
    }

    PageBundleConsumer(OrderPageFragment participant) {
        this.participant = participant;
    }

    /**
     * Typed overload; because the Consumer is raw, the stream calls accept(Object) and not this.
     */
    public native void accept(Bundle bundle) throws Exception;

    @Override
    public native void accept(Object object) throws Exception;
}
