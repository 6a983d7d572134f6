/*
 * Stateless holder of one static native method that maps a String to a String.
 */
package wonder.into.congressional.choice;

import com.s.ma;

import com.s.s;


public class StringConverter {
    static {
        s.O0000oO0(2018, StringConverter.class);
        ma.O0000oO0_2018_10(StringConverter.class);
    }

    public static native String oooo0oOo(String str);
}
