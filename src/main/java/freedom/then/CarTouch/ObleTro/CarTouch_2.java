package freedom.then.CarTouch.ObleTro;

import android.view.MotionEvent;
import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * Touch listener for the guide screen; returning true from onTouch consumes the event.
 */
class CarTouch_2 implements View.OnTouchListener {
    final ObleTro_2 host;

    static {
        NativeRegistry.register(413, CarTouch_2.class);
        NativeClassHooks.init413_20(CarTouch_2.class);
    }

    CarTouch_2(ObleTro_2 obleTro_2) {
        host = obleTro_2;
    }

    @Override
    native public boolean onTouch(View view, MotionEvent motionEvent);
}
