/*
 * Static string helpers, all declared native. The class only registers them on first use, so
 * callers see ordinary static methods taking strings, an Object, a string array, or a string with
 * an int.
 */
package intellectual.combine.ObleTro.ObleTro;

import com.s.ma;

import com.s.s;


import java.util.ArrayList;

public class StringUtil {
    static {
        // Registers the native method implementations of this class.
        s.O0000oO0(615, StringUtil.class);
        ma.O0000oO0_615_100(StringUtil.class);
    }

    private static native String oO00o0oo(String str, String str2);

    public static native boolean OO0ooOO(String str);

    public static native boolean oOoo0o(Object obj);

    public static native ArrayList<String> o000oOO0(String[] strArr);

    public static native String O000O000(String str);

    public static native String O00oO00(String str);

    public static native String O0oO00O(String str);

    public static native String OOOO0o0(String str);

    public static native String OO0OOOo(String str, int i);

    public static native String oooooo(String str);
}
