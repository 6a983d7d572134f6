package bury.ObleTro.ObleTro.CarTouch;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

class WoundMale
{
    /**
     * This is null, not an empty array, so reading its length throws NullPointerException.
     */
    static final int[] emptyIds = null;

    // Class setup in the native loader
    static {
        NativeLoader.load(14, WoundMale.class);
        NativeClassHooks.hook_14_00(WoundMale.class);
    }
}
