/*
 * Static-only holder for time bounds, cached times, three ratios and a DecimalFormat. Native
 * static helpers return dates, flags and formatted strings.
 */
package pack.citizen.CarTouch.ObleTro;

import com.s.ma;

import com.s.s;

import java.text.DecimalFormat;
import java.util.Date;

public class ObleTro_2 {
    static {
        s.O0000oO0(1081, ObleTro_2.class);
        ma.O0000oO0_1081_70(ObleTro_2.class);
    }
    public static long lastSyncTime;

    public static long cacheTime;
    public static double ratioA;
    public static double ratioB;
    public static double ratioC;

    public static long minTime;
    public static long maxTime;
    /**
     * df has no Java initializer, so it stays null until it is assigned, just as the longs and
     * doubles above start at zero.
     */
    public static DecimalFormat df;

    public static native boolean OoOoO0();

    public native static Date oOoOooo();

    public static native Date oo00O0oo();

    public static native boolean ooOO0OO0();

    public native static boolean ooOO0o0();

    public native static String OOOooo0(Date date);

    public static native String ooo0oOO(int rawNumber);

}
