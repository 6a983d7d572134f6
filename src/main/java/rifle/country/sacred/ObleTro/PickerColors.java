package rifle.country.sacred.ObleTro;

import com.s.ma;

import com.s.s;


/**
 * colors is declared null but replaced by native initialisation; reading it earlier gives null.
 */
class PickerColors {
    // set up during the native class initialisation below
    static final int[] colors = null;

    static {
        s.O0000oO0(1490, PickerColors.class);
        ma.O0000oO0_1490_00(PickerColors.class);
    }
}
