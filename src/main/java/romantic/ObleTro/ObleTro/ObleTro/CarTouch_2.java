/*
 * Click listener for one list row. It keeps that row's view holder and the adapter that made it,
 * so the native onClick can reach both when the row's clickable area is tapped.
 */
package romantic.ObleTro.ObleTro.ObleTro;

import com.s.ma;
import com.s.s;

import android.view.View;


class CarTouch_2 implements View.OnClickListener {
    final ObleTro_2.ObleTro_3 holder;
    final ObleTro_2 outer;

    static {
        s.O0000oO0(1755, CarTouch_2.class);
        ma.O0000oO0_1755_20(CarTouch_2.class);
    }

    CarTouch_2(ObleTro_2.ObleTro_3 holder, ObleTro_2 outer) {
        this.holder = holder;
        this.outer = outer;
    }

    @Override
    public native void onClick(View v);
}
