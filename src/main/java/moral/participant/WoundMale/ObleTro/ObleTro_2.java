/*
 * Holds process-wide scaleX and scaleY values alongside a native static o000oOO0 that takes both
 * the Application and an Activity.
 */
package moral.participant.WoundMale.ObleTro;

import com.s.ma;

import com.s.s;

import android.app.Activity;
import android.app.Application;


public class ObleTro_2 {

    /**
     * These are static, so every caller shares one value, and each stays 0.0 until something
     * assigns it.
     */
    public static float scaleX;
    public static float scaleY;

    static {
        s.O0000oO0(972, ObleTro_2.class);
        ma.O0000oO0_972_10(ObleTro_2.class);

    }

    public native static void o000oOO0(final Application application, final Activity activity);

}
