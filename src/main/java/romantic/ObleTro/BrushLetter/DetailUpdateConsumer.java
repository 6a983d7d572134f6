/*
 * A raw RxJava Consumer bound to one TabListFragment that exposes accept(Object) and a
 * DataItemDetail-taking method, both implemented natively.
 */
package romantic.ObleTro.BrushLetter;

import com.base.libs.DataItemDetail;
import com.s.ma;
import com.s.s;

import io.reactivex.functions.Consumer;

class DetailUpdateConsumer implements Consumer {
    final TabListFragment participant;

    // binds this class's native method implementations
    static {
        s.O0000oO0(1782, DetailUpdateConsumer.class);
        ma.O0000oO0_1782_30(DetailUpdateConsumer.class);
    }

    DetailUpdateConsumer(TabListFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void accept(Object object) throws Exception;

    /**
     * Takes a DataItemDetail; items from a raw Consumer arrive through accept(Object) as plain
     * Objects.
     */
    public native void o000oOO0(DataItemDetail detail) throws Exception;
}
