package gay.strategy.region;

import android.view.MotionEvent;
import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Touch interceptor installed on an AnchoredPopup's window; its boolean result tells the window
 * whether the event was consumed.
 */
class OutsideTouchListener implements View.OnTouchListener {
    final AnchoredPopup owner;

    static {
        // Registration precedes construction, so onTouch is bound before the popup installs it.
        NativeLoader.registerNatives(566, OutsideTouchListener.class);
        NativeClassHooks.register_566_20(OutsideTouchListener.class);
    }

    OutsideTouchListener(AnchoredPopup owner) { this.owner = owner; }

    @Override
    public native boolean onTouch(View v, MotionEvent event);
}
