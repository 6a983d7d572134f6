package bury.CarTouch.CarTouch;

import com.s.ma;

import com.s.s;

import android.graphics.Canvas;


/**
 * Subclass of the same-named class in another package. Both methods below are native overrides,
 * and the constructor only stores zoom.
 */
public class ObleTro_2
        extends potentially.incorporate.piano.CarTouch.ObleTro_2
{
    public pack.simple.ordinary.WoundMale.ObleTro_2 touchState;

    // Class setup in the native loader
    static {
        // A static block runs once, when the class is first initialized, so these calls always
        // finish before any instance exists.
        s.O0000oO0(16, ObleTro_2.class);
        ma.O0000oO0_16_30(ObleTro_2.class);
    }

    public ObleTro_2(curious.president.CarTouch.CarTouch.ObleTro_2 gesture,
                                   pack.simple.ordinary.WoundMale.ObleTro_2 zoom,
                                   curious.president.ObleTro.ObleTro.ObleTro_2 pin)
    {
        super(gesture, zoom, pin);
        // The same object given to super as its second argument is also kept here as touchState.
        this.touchState = zoom;
    }

    @Override
    public native void oo0Oo0o(float startX, float startY);

    @Override
    public native void o000oOO0(Canvas canvas, float viewportHeight, float[] xBuffer, float xOffset);
}
