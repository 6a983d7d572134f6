package intellectual.ally.religion.ObleTro;

import android.view.animation.Interpolator;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * Interpolator whose curve is computed natively; the Java side only supplies the Interpolator type
 * and a no-argument constructor.
 */
class DragInterpolator extends Object implements Interpolator {
    static {
        // Registration and hooking run once when the class loads, before any instance exists, so
        // the native methods are bound before first use.
        NativeRegistry.registerClass(580, DragInterpolator.class);
        NativeClassHooks.hookClass_580_20(DragInterpolator.class);
    }

    DragInterpolator() {
    }

    @Override
    public native float getInterpolation(float input);
}
