/*
 * Implements all eleven TouchEventListener callbacks natively for one TwoPanelFragment, which is
 * stored final at construction. Four overloads share the name o000oOO0 and differ only in their
 * parameter types: two strings, a MotionEvent, a TouchPoint array, or a double with a ScaleState.
 */
package moral.participant.CarTouch.ObleTro;

import com.s.ma;
import com.s.s;

import android.view.MotionEvent;


import curious.sin.settle.ScaleState;

class FirstTouchListener implements bury.CarTouch.ObleTro.TouchEventListener {
    final TwoPanelFragment owner;

    static {
        s.O0000oO0(944, FirstTouchListener.class);
        ma.O0000oO0_944_120(FirstTouchListener.class);
    }

    FirstTouchListener(TwoPanelFragment owner) {
        this.owner = owner;
    }

    @Override
    public native void O0oOo();

    @Override
    public native void OO0OOOo(int code, int level);

    @Override
    public native void o000oOO0(String arg, String result);

    /**
     * The one callback here that is handed an Android MotionEvent object directly.
     */
    @Override
    public native void o000oOO0(MotionEvent event);

    @Override
    public native void oOO0o0o(int distanceX);

    @Override
    public native void o0OOo0Oo(int distanceY);

    @Override
    public native void oooOOooO(boolean isFullscreen);

    @Override
    public native void o000oOO0(bury.ObleTro.TouchPoint[] fingers);

    @Override
    public native void oOoo0o(boolean isTouch);

    @Override
    public native void o000oOO0(double scaleFactor, ScaleState state);

    @Override
    public native void oOoOOOoO();
}
