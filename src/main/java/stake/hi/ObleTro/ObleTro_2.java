/*
 * Renderer subclass whose constructor hands a chart, a pola object, a limit line and a PureGlove
 * to its parent. It adds no Java state of its own. Its six overrides are native and draw onto a
 * Canvas, or take a radius with a label list, or a canvas, radius and center point.
 */
package stake.hi.ObleTro;

import com.s.ma;

import com.s.s;

import android.graphics.Canvas;
import android.graphics.PointF;


import java.util.List;

import potentially.incorporate.crash.inspire.PureGlove;

public class ObleTro_2 extends bury.extreme.disease.ObleTro_2 {
    static {
        s.O0000oO0(1923, ObleTro_2.class);
        ma.O0000oO0_1923_70(ObleTro_2.class);
    }
    public ObleTro_2(curious.president.CarTouch.CarTouch.ObleTro_2 chart,
                                   stake.owe.ObleTro.CarTouch.ObleTro_2 pola,
                                   curious.president.ObleTro.ObleTro.ObleTro_2 limitLine, PureGlove rawCB) {
        // The body after super is empty, so all construction state lives in the parent.
        super(chart, pola, limitLine, rawCB);

    }

    @Override
    public native void o0o0OO0o(Canvas c);

    @Override
    public native void oooO0o0O(Canvas c);

    /**
     * Two o000oOO0 overloads: one takes a radius and a list of strings, the other a canvas, a
     * radius and a center point.
     */
    @Override
    public native void o000oOO0(float radius, List<String> entries);

    @Override
    public native void o000oOO0(Canvas c, float radius, PointF center);

    @Override
    public native void oOo000(Canvas c);

    @Override
    public native void OO0OOOo(Canvas c);
}
