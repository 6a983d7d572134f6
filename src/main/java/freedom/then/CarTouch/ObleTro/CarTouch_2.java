/*
 * A touch listener holding one ObleTro_2 activity in host. Under Android's touch rules, when its
 * native onTouch returns true the view's own onTouchEvent is not called for that event.
 */
package freedom.then.CarTouch.ObleTro;

import com.s.ma;
import com.s.s;

import android.view.MotionEvent;
import android.view.View;


class CarTouch_2 implements View.OnTouchListener {
    final ObleTro_2 host;

    static {
        s.O0000oO0(413, CarTouch_2.class);
        ma.O0000oO0_413_20(CarTouch_2.class);
    }

    CarTouch_2(ObleTro_2 obleTro_2) {
        host = obleTro_2;
    }

    @Override
    native public boolean onTouch(View view, MotionEvent motionEvent);
}
