package toe.significance.forward.YouPowder;

import android.view.MotionEvent;

import toe.elect.ObleTro.BaseTouchListener;

/**
 * Told of the gestures on a chart: long press, double tap, start and end of a touch gesture,
 * fling, scale and translate.
 */
public interface GestureCallbacks {
    void OO0o0oO(MotionEvent event);

    void o00O000o(MotionEvent event);

    void o000oOO0(MotionEvent event, BaseTouchListener.TouchMode mode);

    void oo0Oo0o(MotionEvent event, BaseTouchListener.TouchMode mode);

    void o000oOO0(MotionEvent event, MotionEvent event2, float velX, float velY);

    void o000oOO0(MotionEvent event, float dx, float dy);

    void oo0Oo0o(MotionEvent event, float dx, float dy);
}
