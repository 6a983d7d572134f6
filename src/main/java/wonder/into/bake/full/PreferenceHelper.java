/*
 * Static helper around SharedPreferences. A private native method takes a Context and returns the
 * preferences, and a public native method takes a Context and a boolean flag.
 */
package wonder.into.bake.full;

import com.s.s;

import com.s.ma;

import android.content.Context;
import android.content.SharedPreferences;


public class PreferenceHelper {

    static {
        // native methods are registered on class load
        s.O0000oO0(2003, PreferenceHelper.class);
        ma.O0000oO0_2003_20(PreferenceHelper.class);
    }

    private static native SharedPreferences o0ooOOoo(Context context);

    public static native void oooOOooO(Context context, boolean flag);


}
