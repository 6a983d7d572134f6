/*
 * Groups two static helpers that each take a Context: one also takes a user id, and the other
 * returns a boolean. The class keeps no state.
 */
package gay.penalty.eager.overall;

import android.content.Context;

import com.s.ma;
import com.s.s;

public class AppUtils {

    static {
        s.O0000oO0(532, AppUtils.class);
        ma.O0000oO0_532_20(AppUtils.class);
    }

    public static native void o000oOO0(String userId, Context context);

    public static native boolean o000Oo(Context context);
}
