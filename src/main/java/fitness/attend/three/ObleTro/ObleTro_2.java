/*
 * Static helpers whose bodies are native: a String from a pattern and a Date, a String from no
 * input, one from a prefix and a payload, and an int from two Calendars.
 */
package fitness.attend.three.ObleTro;

import com.s.ma;

import com.s.s;


import java.util.Calendar;
import java.util.Date;

public class ObleTro_2 {
    // Binds the native implementations of this class
    static {
        s.O0000oO0(102, ObleTro_2.class);
        ma.O0000oO0_102_40(ObleTro_2.class);
    }

    public static native String o000oOO0(String pattern, Date date);

    public static native String oOo00OOO();

    public static native String oOoo0o(String prefix, String payload);

    public static native int oooOOooO(Calendar startDate, Calendar endDate);
}
