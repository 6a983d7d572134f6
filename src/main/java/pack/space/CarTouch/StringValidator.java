/*
 * A static utility with four native predicates, each taking one String and returning a boolean.
 * The class has no fields, and every method is static, so no instance is needed.
 */
package pack.space.CarTouch;

import com.s.ma;
import com.s.s;

public class StringValidator {
    static {
        // Registers this class's native methods.
        s.O0000oO0(1248, StringValidator.class);
        ma.O0000oO0_1248_40(StringValidator.class);
    }

    public static native boolean OO0ooOO(String value);

    public static native boolean o00O0000(String value);

    public static native boolean o0OO(String value);

    public static native boolean oOO0oOo0(String value);
}
