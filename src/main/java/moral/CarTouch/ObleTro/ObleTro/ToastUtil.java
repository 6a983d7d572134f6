/*
 * Keeps one shared Toast and two timestamps as static state, and declares a native method that
 * takes a Context and a message; the static block registers that method first.
 */
package moral.CarTouch.ObleTro.ObleTro;

import com.s.ma;

import android.content.Context;
import android.widget.Toast;

import com.s.s;

public class ToastUtil {

    public static Toast toast;
    public static long startTime = 0;
    public static long endTime = 0;

    static {
        // Registers the native implementations of this class's methods.
        s.O0000oO0(905, ToastUtil.class);
        ma.O0000oO0_905_10(ToastUtil.class);
    }

    public static native void O00oooOo(Context context , String message);
}
