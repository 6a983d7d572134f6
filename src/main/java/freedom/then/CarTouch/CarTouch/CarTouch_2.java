/*
 * A click listener bound to one ObleTro_2 fragment of this package, kept in host; its native
 * onClick receives each click on the view it is set on.
 */
package freedom.then.CarTouch.CarTouch;

import com.s.ma;
import com.s.s;

import android.view.View;


class CarTouch_2 implements View.OnClickListener {

    final ObleTro_2 host;

    static {
        s.O0000oO0(418, CarTouch_2.class);
        ma.O0000oO0_418_20(CarTouch_2.class);
    }

    CarTouch_2(ObleTro_2 obleTro_2) {
        host = obleTro_2;
    }

    @Override
    native public void onClick(View v);
}
