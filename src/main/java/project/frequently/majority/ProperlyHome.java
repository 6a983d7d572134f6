package project.frequently.majority;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Holds a public code field; getCode is native.
 */
public class ProperlyHome {
    public String code;

    // Registers the native implementations of this class.
    static {
        NativeLoader.register(1314, ProperlyHome.class);
        NativeClassHooks.bind1314(ProperlyHome.class);
    }

    public native String getCode();
}
