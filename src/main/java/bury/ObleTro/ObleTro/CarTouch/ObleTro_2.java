package bury.ObleTro.ObleTro.CarTouch;

import com.s.ma;

import com.s.s;


/**
 * Adds only a native override of OO0OOOo. The constructor passes gesture straight to super.
 */
public class ObleTro_2
        extends curious.president.ObleTro.ObleTro.ObleTro_2
{
    // Class setup in the native loader
    static {
        s.O0000oO0(13, ObleTro_2.class);
        ma.O0000oO0_13_20(ObleTro_2.class);
    }

    public ObleTro_2(curious.president.CarTouch.CarTouch.ObleTro_2 gesture)
    {
        super(gesture);
    }

    @Override
    public native void OO0OOOo(boolean visible);
}
