package intellectual.combine.ExpensivePipe;

import com.natives.NativeBinder;
import com.s.NativeClassHooks;

import project.frequently.CarTouch.ValueSelector;

/**
 * ValueSelector listener whose two int callbacks are handled natively for the activity.
 */
class SelectorListener implements ValueSelector.Listener {
    final BottomSheetActivity activity;

    static {
        // Registers the native method implementations of this class.
        NativeBinder.bind(633, SelectorListener.class);
        NativeClassHooks.hook_633_30(SelectorListener.class);
    }

    /**
     * Keeps the activity for the native callbacks.
     */
    SelectorListener(BottomSheetActivity activity) {
        this.activity = activity;
    }

    @Override // project.frequently.CarTouch.ValueSelector.Listener
    public native void oooO00oO(int mColor);

    @Override // project.frequently.CarTouch.ValueSelector.Listener
    public native void o0oo00o(int mColor);
}
