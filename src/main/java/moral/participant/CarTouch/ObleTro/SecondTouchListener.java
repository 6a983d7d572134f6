/*
 * Second TouchEventListener for TwoPanelFragment. It has the same eleven native overrides as
 * FirstTouchListener and differs only in class and in the id its static block passes to s and ma.
 * Each callback runs natively against the owner stored at construction.
 */
package moral.participant.CarTouch.ObleTro;

import com.s.ma;
import com.s.s;

import android.view.MotionEvent;


import curious.sin.settle.ScaleState;

class SecondTouchListener implements bury.CarTouch.ObleTro.TouchEventListener {
    final TwoPanelFragment owner;

    static {
        s.O0000oO0(951, SecondTouchListener.class);
        ma.O0000oO0_951_120(SecondTouchListener.class);
    }

    SecondTouchListener(TwoPanelFragment owner) {
        this.owner = owner;
    }

    @Override
    public native void O0oOo();

    @Override
    public native void OO0OOOo(int code, int level);

    @Override
    public native void o000oOO0(String arg, String result);

    @Override
    public native void o000oOO0(MotionEvent event);

    @Override
    public native void oOO0o0o(int distanceX);

    @Override
    public native void o0OOo0Oo(int distanceY);

    @Override
    public native void oooOOooO(boolean isFullscreen);

    /**
     * Receives a TouchPoint array, the only callback here given several points in one call.
     */
    @Override
    public native void o000oOO0(bury.ObleTro.TouchPoint[] fingers);

    @Override
    public native void oOoo0o(boolean isTouch);

    @Override
    public native void o000oOO0(double scaleFactor, ScaleState state);

    @Override
    public native void oOoOOOoO();
}
