/*
 * A raw RxJava Consumer bound to one TabListFragment; it pairs the interface's accept(Object) with
 * a native method taking a DataItemDetail.
 */
package romantic.ObleTro.BrushLetter;

import com.base.libs.DataItemDetail;
import com.s.ma;
import com.s.s;

import io.reactivex.functions.Consumer;

class DetailConsumer implements Consumer {
    final TabListFragment participant;

    // binds this class's native method implementations
    static {
        s.O0000oO0(1783, DetailConsumer.class);
        ma.O0000oO0_1783_30(DetailConsumer.class);
    }

    DetailConsumer(TabListFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void accept(Object object) throws Exception;

    /**
     * Typed entry point for a DataItemDetail; the stream calls accept(Object), since the raw
     * Consumer erases the item type.
     */
    public native void o000oOO0(DataItemDetail detail) throws Exception;
}
