/*
 * Stateless utility whose single static native method turns a String key into a String result.
 */
package wonder.into.laugh.util;

import com.s.ma;
import com.s.s;

public class TextConverter {
    static {
        s.O0000oO0(2113, TextConverter.class);
        ma.O0000oO0_2113_10(TextConverter.class);
    }

    public static native String oOo0O0o0(String key);
}
