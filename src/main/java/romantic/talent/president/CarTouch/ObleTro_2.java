/*
 * ReplacementTransformationMethod whose character arrays come from native code. The platform shows
 * each char found in getOriginal as the char at the same index in getReplacement.
 */
package romantic.talent.president.CarTouch;

import com.s.ma;

import com.s.s;

import android.text.method.ReplacementTransformationMethod;


public class ObleTro_2 extends ReplacementTransformationMethod {

    // Registers this class with the native layer
    static {
        s.O0000oO0(1882, ObleTro_2.class);
        ma.O0000oO0_1882_30(ObleTro_2.class);
    }

    @Override
    public native char[] getOriginal();

    @Override
    public native char[] getReplacement();
}
