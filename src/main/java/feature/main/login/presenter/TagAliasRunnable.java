package feature.main.login.presenter;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Runnable that carries a tag and alias callback; run is native.
 */
class TagAliasRunnable implements Runnable {
    final LoginTagAliasCallback touch;

    static {
        // Binds the native run body at class load.
        NativeLoader.loadNative(1098, TagAliasRunnable.class);
        NativeClassHooks.registerHook_1098_20(TagAliasRunnable.class);
    }

    TagAliasRunnable(LoginTagAliasCallback touch) {
        this.touch = touch;
    }

    @Override
    public native void run();
}
