/*
 * Static native helpers for strings: two single-string boolean tests, a conversion from an array
 * to a list, a test on any object, and an integer result from two strings.
 */
package constitutional.WoundMale.ObleTro.ObleTro;

import com.s.ma;


import java.util.ArrayList;

public class StringHelper {

    public static native boolean o0o00Oo0(String s);

    public static native boolean oOoOOOoO(String s);

    public static native ArrayList<String> o000oOO0(String[] arr);

    public static native boolean oOoo0o(Object obj);

    public static native int oooOOooO(String s1, String s2);

    /**
     * This overload is private, so only this class can call it. It shares its name with the public
     * array overload, and Java chooses between them by argument types.
     */
    private static native int o000oOO0(char c1, char c2);
    // Binds the native implementations of this class.
    static{
        com.s.s.O0000oO0(49,StringHelper.class);
        ma.O0000oO0_49_60(StringHelper.class);
    }
}
