/*
 * An RxJava Function tied to a DiskCache. apply takes and returns raw Object. o00O000o maps any
 * Object to an ObservableSource of String, suited to a flatMap step.
 */
package pack.space.CarTouch.ObleTro;

import com.s.ma;
import com.s.s;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class ObjectToStringFunction implements Function {
    final DiskCache cache;

    static {
        // Registers this class's native methods.
        s.O0000oO0(1254, ObjectToStringFunction.class);
        ma.O0000oO0_1254_30(ObjectToStringFunction.class);
    }

    @Override
    public native Object apply(Object value) throws Exception;

    ObjectToStringFunction(DiskCache cache) {
        this.cache = cache;
    }

    public native ObservableSource<String> o00O000o(Object value) throws Exception;
}
