/*
 * An RxJava Consumer bound to one PagedListPanel that also declares a String-typed method beside
 * accept(Object).
 */
package romantic.talent.president.ObleTro;

import com.s.ma;
import com.s.s;

import io.reactivex.functions.Consumer;

class TextChangeConsumer implements Consumer {
    final PagedListPanel owner;

    static {
        s.O0000oO0(1879, TextChangeConsumer.class);
        ma.O0000oO0_1879_30(TextChangeConsumer.class);
    }

    TextChangeConsumer(PagedListPanel owner) {
        this.owner = owner;
    }

    @Override
    public native void accept(Object o) throws Exception;

    /**
     * This is not part of the Consumer interface, so RxJava never invokes it directly.
     */
    public native void oOOO(String status) throws Exception;
}
