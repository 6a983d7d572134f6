package mail.african.CarTouch;

import android.view.View;

import com.s.ma;
import com.s.s;

/**
 * Click listener bound to one ObleTro_2 fragment in this package.
 */
class CarTouch_2 implements View.OnClickListener {

    final ObleTro_2 fragment;

    static {
        s.O0000oO0(738, CarTouch_2.class);
        ma.O0000oO0_738_20(CarTouch_2.class);
    }

    CarTouch_2(ObleTro_2 homeHttpFragment) {
        this.fragment = homeHttpFragment;
    }

    @Override
    public native void onClick(View v);
}
