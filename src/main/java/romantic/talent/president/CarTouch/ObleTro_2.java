package romantic.talent.president.CarTouch;

import android.text.method.ReplacementTransformationMethod;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Text transformation. Each char listed in getOriginal is shown as the char at the same index in
 * getReplacement, so both arrays must have the same length.
 */
public class ObleTro_2 extends ReplacementTransformationMethod {

    // Registers this class with the native layer
    static {
        NativeLoader.registerClass(1882, ObleTro_2.class);
        NativeClassHooks.registerNatives_1882_30(ObleTro_2.class);
    }

    @Override
    public native char[] getOriginal();

    @Override
    public native char[] getReplacement();
}
