package bury.ObleTro.ObleTro.CarTouch;

import com.s.ma;

import com.s.s;


class WoundMale
{
    /**
     * This is null, not an empty array, so reading its length throws NullPointerException.
     */
    static final int[] emptyIds = null;

    // Class setup in the native loader
    static {
        s.O0000oO0(14, WoundMale.class);
        ma.O0000oO0_14_00(WoundMale.class);
    }
}
