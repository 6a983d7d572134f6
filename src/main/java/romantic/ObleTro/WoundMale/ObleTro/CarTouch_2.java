package romantic.ObleTro.WoundMale.ObleTro;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Deferred task tied to one outer instance. It keeps that instance reachable until it is dropped.
 */
class CarTouch_2 implements java.lang.Runnable {
    final ObleTro_2 outer;

    static {
        NativeLoader.registerNatives(1759, CarTouch_2.class);
        NativeClassHooks.initClass1759_20(CarTouch_2.class);
    }

    CarTouch_2(ObleTro_2 outer) { this.outer = outer; }

    @Override
    public native void run();
}
