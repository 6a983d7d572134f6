package bury.CarTouch.ObleTro;

/**
 * Written for the hidden part with the members its callers use.
 */
public interface TouchEventListener {
    void O0oOo();
    void OO0OOOo(int code, int level);
    void o000oOO0(String arg, String result);
    void o000oOO0(android.view.MotionEvent event);
    void o000oOO0(bury.ObleTro.TouchPoint[] fingers);
    void o000oOO0(double scaleFactor, curious.sin.settle.ScaleState state);
    void oOO0o0o(int distanceX);
    void o0OOo0Oo(int distanceY);
    void oooOOooO(boolean isFullscreen);
    void oOoo0o(boolean isTouch);
    void oOoOOOoO();
}
