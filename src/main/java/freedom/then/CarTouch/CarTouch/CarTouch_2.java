package freedom.then.CarTouch.CarTouch;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * Click listener that holds its fragment so a click can act on that fragment.
 */
class CarTouch_2 implements View.OnClickListener {

    final ObleTro_2 host;

    static {
        // Binds the native onClick when the class loads, before any instance exists.
        NativeRegistry.register(418, CarTouch_2.class);
        NativeClassHooks.init418_20(CarTouch_2.class);
    }

    CarTouch_2(ObleTro_2 obleTro_2) {
        host = obleTro_2;
    }

    @Override
    native public void onClick(View v);
}
