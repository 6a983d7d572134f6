/*
 * A click listener that keeps the member fragment it was created for and passes every click to the
 * native onClick with that fragment available.
 */
package romantic.member.CarTouch.ObleTro;

import android.view.View;

import com.s.ma;
import com.s.s;

class CarTouch_2 implements View.OnClickListener {
    final ObleTro_2 fragment;

    static {
        s.O0000oO0(1827, CarTouch_2.class);
        ma.O0000oO0_1827_20(CarTouch_2.class);
    }

    CarTouch_2(ObleTro_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void onClick(View v);
}
