/*
 * An RxJava Consumer bound to one PagedListPanel that also declares a method taking DataItemDetail
 * values.
 */
package romantic.talent.president.ObleTro;

import com.base.libs.DataItemDetail;
import com.s.ma;
import com.s.s;

import io.reactivex.functions.Consumer;

class DetailChangeConsumer implements Consumer {
    final PagedListPanel owner;

    static {
        s.O0000oO0(1877, DetailChangeConsumer.class);
        ma.O0000oO0_1877_30(DetailChangeConsumer.class);
    }

    DetailChangeConsumer(PagedListPanel owner) {
        this.owner = owner;
    }

    @Override
    public native void accept(Object o) throws Exception;

    /**
     * This is outside the Consumer contract, so the stream never calls it. RxJava invokes only
     * accept(Object).
     */
    public native void o000oOO0(DataItemDetail detail) throws Exception;
}
