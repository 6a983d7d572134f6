/*
 * Gesture listener for one WheelView. Each fling is forwarded as its vertical velocity alone, and
 * velocityX is ignored.
 */
package contrarywind.WoundMale;

import android.view.GestureDetector;
import android.view.MotionEvent;

import contrarywind.view.WheelView;

public final class ObleTro_2 extends GestureDetector.SimpleOnGestureListener {

    private final WheelView ooo000O;

    public ObleTro_2(WheelView wheelView) {
        this.ooo000O = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        ooo000O.OO0OOOo(velocityY);
        // Returning true tells the GestureDetector that the fling was consumed.
        return true;
    }
}
