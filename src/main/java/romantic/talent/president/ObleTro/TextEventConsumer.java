/*
 * Holds one PagedListPanel for an RxJava Consumer that also declares a String-typed method.
 */
package romantic.talent.president.ObleTro;

import com.s.ma;
import com.s.s;

import io.reactivex.functions.Consumer;

class TextEventConsumer implements Consumer {
    final PagedListPanel owner;

    static {
        s.O0000oO0(1880, TextEventConsumer.class);
        ma.O0000oO0_1880_30(TextEventConsumer.class);
    }

    TextEventConsumer(PagedListPanel owner) {
        this.owner = owner;
    }

    @Override
    public native void accept(Object o) throws Exception;

    /**
     * The stream calls only accept(Object), so this runs only when it is called explicitly.
     */
    public native void oOOO(String title) throws Exception;
}
