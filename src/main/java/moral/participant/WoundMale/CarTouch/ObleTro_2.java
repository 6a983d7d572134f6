package moral.participant.WoundMale.CarTouch;

import android.graphics.Bitmap;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Static-only helper whose only method turns a path into a Bitmap.
 */
public class ObleTro_2 {


    static {
        NativeLoader.register(973, ObleTro_2.class);
        NativeClassHooks.O0000oO0_973_10(ObleTro_2.class);

    }

    /**
     * Android Bitmap results can be null when decoding fails, so callers should check.
     */
    public native static Bitmap oo000OOo(String path);

}
