/*
 * Holds one PagedListPanel for an RxJava Consumer that adds a DataItemDetail-typed method next to
 * the generic accept.
 */
package romantic.talent.president.ObleTro;

import com.base.libs.DataItemDetail;
import com.s.ma;
import com.s.s;

import io.reactivex.functions.Consumer;

class DetailEventConsumer implements Consumer {
    final PagedListPanel owner;

    static {
        s.O0000oO0(1878, DetailEventConsumer.class);
        ma.O0000oO0_1878_30(DetailEventConsumer.class);
    }

    DetailEventConsumer(PagedListPanel owner) {
        this.owner = owner;
    }

    @Override
    public native void accept(Object o) throws Exception;

    /**
     * RxJava never calls this itself, because only accept(Object) belongs to the raw Consumer
     * interface.
     */
    public native void o000oOO0(DataItemDetail detail) throws Exception;
}
