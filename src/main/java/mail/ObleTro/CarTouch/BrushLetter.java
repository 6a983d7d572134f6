/*
 * An RxJava Consumer that keeps a final reference to one YouPowder fragment. Both accept overloads
 * are native: one takes a Boolean and the generic one takes an Object.
 */
package mail.ObleTro.CarTouch;

import com.s.ma;
import com.s.s;

import io.reactivex.functions.Consumer;

class BrushLetter implements Consumer {

    final YouPowder fragment;

    static {
        s.O0000oO0(817, BrushLetter.class);
        ma.O0000oO0_817_30(BrushLetter.class);
    }

    BrushLetter(YouPowder youPowder) {
        this.fragment = youPowder;
    }

    public native void accept(Boolean isVisibleToUser) throws Exception;

    @Override
    public native void accept(Object value) throws Exception;
}
