/*
 * An RxJava Function that keeps a DiskCache and a target Class, both fixed at construction.
 * oo000ooo maps a String to an ObservableSource of Object, one instance for each requested type.
 */
package pack.space.CarTouch.ObleTro;

import com.s.ma;
import com.s.s;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class StringToObjectFunction implements Function {
    final DiskCache cache;
    final Class type;

    static {
        // Registers this class's native methods.
        s.O0000oO0(1250, StringToObjectFunction.class);
        ma.O0000oO0_1250_30(StringToObjectFunction.class);
    }

    @Override
    public native Object apply(Object value) throws Exception;

    StringToObjectFunction(DiskCache cache, Class type) {
        this.cache = cache;
        this.type = type;
    }

    public native ObservableSource<Object> oo000ooo(String value) throws Exception;
}
