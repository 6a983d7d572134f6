/*
 * RxJava Consumer bound to one RxDataPage. It declares a Bundle-typed accept next to the Object
 * accept that the raw Consumer interface requires.
 */
package mail.union.elementary.cheap;

import android.os.Bundle;

import com.s.ma;
import com.s.s;

import io.reactivex.functions.Consumer;

class PageDataConsumer implements Consumer{
    final RxDataPage page;

    static {
        s.O0000oO0(837, PageDataConsumer.class);
        ma.O0000oO0_837_30(PageDataConsumer.class);
    }

    PageDataConsumer(RxDataPage page) {
        this.page = page;
    }

    public native void accept(Bundle p0) throws Exception;

    @Override
    public native void accept(Object p0) throws Exception;
}
