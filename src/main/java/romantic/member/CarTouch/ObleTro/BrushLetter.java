/*
 * An RxJava Consumer tied to one member fragment; RxJava invokes the untyped accept(Object)
 * override, while accept(Bundle) is a separate overload with the same fragment at hand.
 */
package romantic.member.CarTouch.ObleTro;

import android.os.Bundle;

import com.s.ma;
import com.s.s;

import io.reactivex.functions.Consumer;

class BrushLetter implements Consumer {
    final ObleTro_2 fragment;

    static {
        s.O0000oO0(1832, BrushLetter.class);
        ma.O0000oO0_1832_30(BrushLetter.class);
    }

    BrushLetter(ObleTro_2 fragment) {
        this.fragment = fragment;
    }

    public native void accept(Bundle bundle) throws Exception;

    @Override
    public native void accept(Object value) throws Exception;
}
