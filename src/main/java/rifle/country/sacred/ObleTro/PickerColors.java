package rifle.country.sacred.ObleTro;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * colors is declared null but replaced by native initialisation; reading it earlier gives null.
 */
class PickerColors {
    // set up during the native class initialisation below
    static final int[] colors = null;

    static {
        NativeLoader.O0000oO0(1490, PickerColors.class);
        NativeClassHooks.O0000oO0_1490_00(PickerColors.class);
    }
}
