/*
 * Another onBtnClick callback holding a LoginActivity reference; the int status it receives is
 * handled in native code bound in the static block.
 */
package fitness.boyfriend.phrase.disorder;

import com.s.ma;
import com.s.s;

class ExpensivePipe implements code.fortune.ObleTro.ObleTro.ObleTro_2 {
    final fitness.boyfriend.phrase.disorder.LoginActivity activity;

    ExpensivePipe(fitness.boyfriend.phrase.disorder.LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onBtnClick(int status);

    static {
        // Binds the native implementations of this class
        s.O0000oO0(150, ExpensivePipe.class);
        ma.O0000oO0_150_20(ExpensivePipe.class);
    }
}
