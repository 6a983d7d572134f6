package stake.owe.CarTouch.ObleTro;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Mutable pair of doubles; both fields are public and can be changed after construction.
 */
public class ValuePair {

    public double valueX;
    public double valueY;

    static {
        NativeLoader.register(1936, ValuePair.class);
        NativeClassHooks.initClass_1936_20(ValuePair.class);
    }

    public ValuePair(double x, double y) {
        valueX = x;
        valueY = y;
    }

    @Override
    public native String toString();
}
