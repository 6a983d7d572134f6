/*
 * Holds one shared static string and two static native conversions, one from a byte array and one
 * from a string that may fail.
 */
package constitutional.ObleTro.ObleTro;

import com.s.ma;
import com.s.s;


public class PasswordHolder {

    public static String password;

    public static native String o000oOO0(byte[] bytes);

    /**
     * This is declared to throw a checked Exception, so every caller has to catch it or pass it
     * on.
     */
    public static native String o0o0ooOo(String input) throws Exception;
    // Binds the native implementations of this class.
    static{
        s.O0000oO0(45,PasswordHolder.class);
        ma.O0000oO0_45_20(PasswordHolder.class);
    }

}
