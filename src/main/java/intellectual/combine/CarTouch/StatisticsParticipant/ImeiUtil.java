/*
 * Static helpers around device identity and runtime permissions. Every method is static and native
 * and takes an Activity or a Context, so no instance is ever needed. Two of the methods are
 * private and can only be reached from inside this class.
 */
package intellectual.combine.CarTouch.StatisticsParticipant;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import com.s.ma;
import com.s.s;

public class ImeiUtil {

    // native bootstrap for this class
    static {
        s.O0000oO0(618, ImeiUtil.class);
        ma.O0000oO0_618_70(ImeiUtil.class);
    }

    public static native void O00oooOo(Activity activity);

    public static native String getImei(Context context);

    public static native boolean hasPermission(Context context, String permission);

    public static native void o000oOO0(Context context, EditText editText);

    private static native void o00O000o(Activity activity);

    public static native void o0OOo0Oo(Activity activity);

    private static native String oo0000(Context context);
}
