/*
 * Subclass of a Canvas-drawing class from another package. Its Java part is only the constructor,
 * which hands the three collaborators to the parent and then changes the inherited label paint;
 * the range and drawing overrides are native.
 */
package pack.WoundMale.ObleTro;

import com.s.ma;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.s.s;

public class ObleTro_2 extends potentially.incorporate.piano.CarTouch.ObleTro_2 {
    static {
        s.O0000oO0(1256, ObleTro_2.class);
        ma.O0000oO0_1256_70(ObleTro_2.class);
    }

    public ObleTro_2(
            curious.president.CarTouch.CarTouch.ObleTro_2 carTouch,
            partner.medium.CarTouch.ObleTro.ObleTro_2 statistics,
            curious.president.ObleTro.ObleTro.ObleTro_2 tab) {
        super(carTouch, statistics, tab);
        // This runs after super returns, so it replaces whatever alignment the parent constructor
        // gave labelPaint. Text drawn with this paint starts at the given x instead of being
        // centred on it.
        this.labelPaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    public native void oooO0o0O(float min, float max);

    @Override
    public native void o000oOO0(Canvas canvas, float x, float[] positions, float offset);

    @Override
    public native void oooO0o0O(Canvas canvas);

    @Override
    public native void oOo000(Canvas canvas);

    @Override
    public native void o0o0OO0o(Canvas canvas);

    @Override
    public native void OO0OOOo(Canvas canvas);
}
