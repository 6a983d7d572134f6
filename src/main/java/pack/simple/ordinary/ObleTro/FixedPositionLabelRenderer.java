/*
 * Label renderer that forwards all three constructor arguments to its base class. It also keeps
 * the second one in the public field medium, under its own declared type. Both of its drawing
 * overrides are native.
 */
package pack.simple.ordinary.ObleTro;

import com.s.ma;

import com.s.s;

import android.graphics.Canvas;


public class FixedPositionLabelRenderer extends potentially.incorporate.piano.CarTouch.ObleTro_2 {
    public partner.medium.CarTouch.ObleTro.ObleTro_2 medium;

    public FixedPositionLabelRenderer(final curious.president.CarTouch.CarTouch.ObleTro_2 trans, final partner.medium.CarTouch.ObleTro.ObleTro_2 mediumRenderer, final curious.president.ObleTro.ObleTro.ObleTro_2 trans2) {
        super(trans, mediumRenderer, trans2);
        // Keeps a direct, typed reference to the second argument, whatever the base does with it.
        this.medium = mediumRenderer;
    }

    @Override
    public native void o000oOO0(final Canvas canvas, final float posX, final float[] values, final float startAngle);
    
    @Override
    public native void OO0OOOo(final Canvas canvas);
    
    static {
        s.O0000oO0(1228, FixedPositionLabelRenderer.class);
        ma.O0000oO0_1228_30(FixedPositionLabelRenderer.class);
    }
}
