/*
 * Second Handler kept for LoginActivity; messages arrive in a native handleMessage on the Looper
 * of the thread that constructed it.
 */
package fitness.boyfriend.phrase.disorder;

import com.s.ma;
import com.s.s;

class DesignBone extends  android.os.Handler{
    final fitness.boyfriend.phrase.disorder.LoginActivity activity;

    DesignBone(fitness.boyfriend.phrase.disorder.LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void handleMessage(android.os.Message msg);

    static {
        // Binds the native implementations of this class
        s.O0000oO0(153, DesignBone.class);
        ma.O0000oO0_153_20(DesignBone.class);
    }
}
