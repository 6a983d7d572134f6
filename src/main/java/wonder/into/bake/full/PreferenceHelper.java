package wonder.into.bake.full;

import android.content.Context;
import android.content.SharedPreferences;

import com.s.Loader;
import com.s.NativeClassHooks;

/**
 * Static helper around shared preferences; it has no instance state.
 */
public class PreferenceHelper {

    static {
        // native methods are registered on class load
        NativeClassHooks.register(2003, PreferenceHelper.class);
        Loader.load_2003_20(PreferenceHelper.class);
    }

    /**
     * Private accessor used by the public static method.
     */
    private static native SharedPreferences o0ooOOoo(Context context);

    public static native void oooOOooO(Context context, boolean flag);


}
