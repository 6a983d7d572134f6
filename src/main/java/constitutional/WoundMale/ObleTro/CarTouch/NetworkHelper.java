/*
 * Groups static native network calls: three boolean checks (one of them takes a Context), an
 * integer lookup from a Context, and one call that takes an Activity and a URL string.
 */
package constitutional.WoundMale.ObleTro.CarTouch;

import com.s.ma;
import com.s.s;

import android.app.Activity;
import android.content.Context;


public class NetworkHelper {

    public static native boolean O0oo();

    /**
     * The signature requires an Activity, not just any Context.
     */
    public static native void o000oOO0(Activity activity, String url);

    public static native int getNetworkType(Context context);

    public static native boolean oo0o00O0();

    public static native boolean ooOOOO(Context context);
    // Binds the native implementations of this class.
    static{
        s.O0000oO0(50,NetworkHelper.class);
        ma.O0000oO0_50_50(NetworkHelper.class);
    }
}
