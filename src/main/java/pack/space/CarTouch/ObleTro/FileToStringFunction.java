/*
 * An RxJava Function tied to a DiskCache. Its raw type makes apply take and return Object. oOoo0o
 * maps a File to an ObservableSource of String, the return shape a flatMap step needs.
 */
package pack.space.CarTouch.ObleTro;

import com.s.ma;
import com.s.s;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;

class FileToStringFunction implements Function {
    final DiskCache cache;

    static {
        // Registers this class's native methods.
        s.O0000oO0(1251, FileToStringFunction.class);
        ma.O0000oO0_1251_30(FileToStringFunction.class);
    }

    @Override
    public native Object apply(Object value) throws Exception;

    FileToStringFunction(DiskCache cache) {
        this.cache = cache;
    }

    public native ObservableSource<String> oOoo0o(File file) throws Exception;
}
