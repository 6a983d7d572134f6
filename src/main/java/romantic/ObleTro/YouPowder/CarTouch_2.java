package romantic.ObleTro.YouPowder;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Button callback for the host screen. It keeps that activity reachable while the callback is
 * referenced.
 */
class CarTouch_2 implements code.fortune.ObleTro.ObleTro.ObleTro_2 {
    final ObleTro_2 host;

    static {
        NativeLoader.registerNatives(1765, CarTouch_2.class);
        NativeClassHooks.initClass1765_20(CarTouch_2.class);
    }

    CarTouch_2(ObleTro_2 activity) {
        this.host = activity;
    }

    @Override
    public native void onBtnClick(int btnId);

}
