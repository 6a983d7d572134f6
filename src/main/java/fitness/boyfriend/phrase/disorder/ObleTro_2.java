/*
 * Button-click callback holding a LoginActivity; onBtnClick receives an int status and runs
 * natively, bound when the class is first loaded.
 */
package fitness.boyfriend.phrase.disorder;

import com.s.ma;
import com.s.s;

 class ObleTro_2 implements code.fortune.ObleTro.ObleTro.ObleTro_2 {
    final fitness.boyfriend.phrase.disorder.LoginActivity activity;

    ObleTro_2(fitness.boyfriend.phrase.disorder.LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onBtnClick(int status);

    static {
        // Binds the native implementations of this class
        s.O0000oO0(146, ObleTro_2.class);
        ma.O0000oO0_146_20(ObleTro_2.class);
    }
}
