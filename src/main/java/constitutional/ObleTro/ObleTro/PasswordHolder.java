package constitutional.ObleTro.ObleTro;

import com.s.NativeClassHooks;
import com.natives.NativeLoader;

/**
 * Holds one shared password in a static field, so every caller sees the same value; it stays null
 * until something assigns it.
 */
public class PasswordHolder {

    public static String password;

    public static native String o000oOO0(byte[] bytes);

    public static native String o0o0ooOo(String input) throws Exception;
    // Binds the native implementations of this class.
    static{
        NativeLoader.register(45,PasswordHolder.class);
        NativeClassHooks.hookNatives45_20(PasswordHolder.class);
    }

}
