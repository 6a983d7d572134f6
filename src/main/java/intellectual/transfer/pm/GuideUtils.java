package intellectual.transfer.pm;

import android.content.Context;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

public class GuideUtils {
    static {
        NativeRegistry.O0000oO0(731, GuideUtils.class);
        NativeClassHooks.O0000oO0_731_20(GuideUtils.class);
    }

    /**
     * Both static natives take a Context and need the class registered before use.
     */
    public static native void markGuideShown(Context context);

    public static native boolean isGuideShown(Context context);
}
