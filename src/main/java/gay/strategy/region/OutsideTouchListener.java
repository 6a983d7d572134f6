/*
 * Intercepts touch events for an AnchoredPopup's window; the boolean from the native onTouch tells
 * the framework whether the event was consumed.
 */
package gay.strategy.region;

import com.s.ma;

import com.s.s;

import android.view.MotionEvent;
import android.view.View;


class OutsideTouchListener implements View.OnTouchListener {
    final AnchoredPopup owner;

    static {
        s.O0000oO0(566, OutsideTouchListener.class);
        ma.O0000oO0_566_20(OutsideTouchListener.class);
    }

    OutsideTouchListener(AnchoredPopup owner) { this.owner = owner; }

    @Override
    public native boolean onTouch(View v, MotionEvent event);
}
