/*
 * An RxJava Consumer holding one member fragment; the raw-typed accept(Object) is the interface
 * method RxJava calls, and accept(Bundle) is an extra overload with the same receiver.
 */
package romantic.member.CarTouch.ObleTro;

import android.os.Bundle;

import com.s.ma;
import com.s.s;

import io.reactivex.functions.Consumer;

class ExpensivePipe implements Consumer {
    final ObleTro_2 fragment;

    static {
        s.O0000oO0(1830, ExpensivePipe.class);
        ma.O0000oO0_1830_30(ExpensivePipe.class);
    }

    ExpensivePipe(ObleTro_2 fragment) {
        this.fragment = fragment;
    }

    public native void accept(final Bundle o) throws Exception;

    @Override
    public native void accept(Object value) throws Exception;
}
