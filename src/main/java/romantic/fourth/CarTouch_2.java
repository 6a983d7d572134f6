/*
 * Click listener that the row holder ObleTro_4 attaches to each row's item_layout. It keeps that
 * holder and the adapter so the native onClick can reach the row's views and the list's data.
 */
package romantic.fourth;

import com.s.ma;

import com.s.s;

import android.view.View;


class CarTouch_2 implements View.OnClickListener {
    final ObleTro_2.ObleTro_3.ObleTro_4 holder;
    final ObleTro_2.ObleTro_3 adapter;

    @Override
    public native void onClick(View view);

    CarTouch_2(ObleTro_2.ObleTro_3.ObleTro_4 holder, ObleTro_2.ObleTro_3 adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    // binds the native implementations of this class
    static {
        s.O0000oO0(1786, CarTouch_2.class);
        ma.O0000oO0_1786_20(CarTouch_2.class);
    }
}
