package rifle.country.sacred.CarTouch;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Stateless task; run() is native.
 */
class CacheClearTask implements Runnable {
    static {
        // binds the native implementations of this class
        NativeLoader.O0000oO0(1494, CacheClearTask.class);
        NativeClassHooks.O0000oO0_1494_20(CacheClearTask.class);
    }

    @Override
    public native void run();
}
