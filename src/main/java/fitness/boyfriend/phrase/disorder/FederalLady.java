/*
 * Callback for LoginActivity that implements two String-receiving methods, o0o00000 and oO0OOo00,
 * from the romantic.talent.always interface; both bodies are native and reach the screen through
 * the final activity field.
 */
package fitness.boyfriend.phrase.disorder;

import com.s.ma;
import com.s.s;

 class FederalLady implements romantic.talent.always.ObleTro.ObleTro_2.ObleTro_3 {
    final fitness.boyfriend.phrase.disorder.LoginActivity activity;

    FederalLady(fitness.boyfriend.phrase.disorder.LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void o0o00000(String text);

    @Override
    public native void oO0OOo00(String text);

    static {
        // Binds the native implementations of this class
        s.O0000oO0(156, FederalLady.class);
        ma.O0000oO0_156_30(FederalLady.class);
    }
}
