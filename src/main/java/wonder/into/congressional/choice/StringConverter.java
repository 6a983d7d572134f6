package wonder.into.congressional.choice;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * A single static string conversion; the class is never instantiated.
 */
public class StringConverter {
    static {
        // Registers the conversion method at class load, before the first call.
        NativeRegistry.registerNatives(2018, StringConverter.class);
        NativeClassHooks.initClass_2018_10(StringConverter.class);
    }

    public static native String oooo0oOo(String str);
}
