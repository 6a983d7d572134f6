/*
 * An RxJava Function that keeps a DiskCache and a String key, both fixed at construction. oo000ooo
 * maps a String to an ObservableSource of File, so each instance works for the single key it was
 * built with.
 */
package pack.space.CarTouch.ObleTro;

import com.s.ma;
import com.s.s;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;

class StringToFileFunction implements Function {
    final DiskCache cache;
    final String key;

    static {
        // Registers this class's native methods.
        s.O0000oO0(1253, StringToFileFunction.class);
        ma.O0000oO0_1253_30(StringToFileFunction.class);
    }

    @Override
    public native Object apply(Object value) throws Exception;

    StringToFileFunction(DiskCache cache, String key) {
        this.cache = cache;
        this.key = key;
    }

    public native ObservableSource<File> oo000ooo(String value) throws Exception;
}
