/*
 * Touch listener tied to one ObleTro_2 owner. Its handling runs in the native onTouch. Four int
 * coordinate fields and a drag flag act as public per-instance state, starting at zero and false.
 */
package freedom.then.ObleTro.ObleTro;

import com.s.ma;

import com.s.s;

import android.view.MotionEvent;
import android.view.View;


class CarTouch_2 implements View.OnTouchListener {
    public int downX = 0;
    public int downY = 0;
    public int lastX = 0;
    public int lastY = 0;
    public boolean isDrag = false;
    /**
     * Set once in the constructor, so each listener serves exactly one owner.
     */
    final ObleTro_2 owner;

    // binds this class's native methods
    static {
        s.O0000oO0(411, CarTouch_2.class);
        ma.O0000oO0_411_20(CarTouch_2.class);
    }

    CarTouch_2(ObleTro_2 owner) {
        this.owner = owner;
    }

    @Override
    public native boolean onTouch(View view, MotionEvent event);
}
