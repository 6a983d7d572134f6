/*
 * Each method has an empty body and the constructor keeps none of its arguments, so every call
 * leaves the canvas unchanged.
 */
package bury.extreme.disease;

/**
 * Written for the hidden part with the members its callers use.
 */
public class ObleTro_2 {
    public ObleTro_2(curious.president.CarTouch.CarTouch.ObleTro_2 p0, stake.owe.ObleTro.CarTouch.ObleTro_2 p1, curious.president.ObleTro.ObleTro.ObleTro_2 p2, potentially.incorporate.crash.inspire.PureGlove p3) {
    }
    public void o0o0OO0o(android.graphics.Canvas c) {}
    public void oooO0o0O(android.graphics.Canvas c) {}
    /**
     * Radius and entries are not stored for later canvas calls.
     */
    public void o000oOO0(float radius, java.util.List<String> entries) {}
    public void o000oOO0(android.graphics.Canvas c, float radius, android.graphics.PointF center) {}
    public void oOo000(android.graphics.Canvas c) {}
    public void OO0OOOo(android.graphics.Canvas c) {}
}
