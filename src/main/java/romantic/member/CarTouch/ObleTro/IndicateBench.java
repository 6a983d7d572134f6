/*
 * An RxJava Consumer of Object bound to one member fragment; emitted values arrive in accept, and
 * a separate method takes an Integer state with the same fragment available.
 */
package romantic.member.CarTouch.ObleTro;

import com.s.ma;
import com.s.s;

import io.reactivex.functions.Consumer;

class IndicateBench implements Consumer<Object> {
    final ObleTro_2 fragment;

    static {
        s.O0000oO0(1835, IndicateBench.class);
        ma.O0000oO0_1835_30(IndicateBench.class);
    }

    IndicateBench(ObleTro_2 fragment) {
        this.fragment = fragment;
    }

    public native void o000oOO0(Integer state) throws Exception;

    @Override
    public native void accept(Object o) throws Exception;
}
