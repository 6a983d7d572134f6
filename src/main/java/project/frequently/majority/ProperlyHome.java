package project.frequently.majority;

import com.s.s;

import com.s.NativeClassHooks;

/**
 * Holds a public code field; getCode is native.
 */
public class ProperlyHome {
    public String code;

    // Registers the native implementations of this class.
    static {
        s.O0000oO0(1314, ProperlyHome.class);
        NativeClassHooks.bind1314(ProperlyHome.class);
    }

    public native String getCode();
}
