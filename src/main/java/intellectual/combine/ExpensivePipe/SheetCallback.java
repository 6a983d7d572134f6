package intellectual.combine.ExpensivePipe;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.natives.NativeBinder;
import com.s.NativeClassHooks;

/**
 * Bottom-sheet state and slide callbacks for the activity, implemented natively.
 */
class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    final BottomSheetActivity activity;

    static {
        // Registers the native method implementations of this class.
        NativeBinder.bind(632, SheetCallback.class);
        NativeClassHooks.hook_632_30(SheetCallback.class);
    }

    /**
     * The activity is kept so the native callbacks can update it.
     */
    SheetCallback(BottomSheetActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onStateChanged(View bottomSheet, int newState);

    @Override
    public native void onSlide(View bottomSheet, float slideOffset);
}
