/*
 * RxJava Consumer bound to one RxDataPage, with the same shape as PageDataConsumer: a Bundle-typed
 * accept beside the Object accept that the raw Consumer interface requires.
 */
package mail.union.elementary.cheap;

import android.os.Bundle;

import com.s.ma;
import com.s.s;

import io.reactivex.functions.Consumer;

class PageInitConsumer implements Consumer {
    final RxDataPage page;

    static {
        s.O0000oO0(838, PageInitConsumer.class);
        ma.O0000oO0_838_30(PageInitConsumer.class);
    }

    PageInitConsumer(RxDataPage page) {
        this.page = page;
    }

    public native void accept(Bundle p0) throws Exception;

    @Override
    public native void accept(Object p0) throws Exception;
}
