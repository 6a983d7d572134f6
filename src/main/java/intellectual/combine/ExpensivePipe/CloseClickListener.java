package intellectual.combine.ExpensivePipe;

import android.view.View;

import com.natives.NativeBinder;
import com.s.NativeClassHooks;

/**
 * Click handler for the close area of a BottomSheetActivity; its behaviour runs in native code
 * bound by the static block.
 */
class CloseClickListener implements View.OnClickListener {
    final BottomSheetActivity activity;

    static {
        // Registers the native method implementations of this class.
        NativeBinder.bind(631, CloseClickListener.class);
        NativeClassHooks.hook_631_20(CloseClickListener.class);
    }

    /**
     * Holds the activity so the native onClick can act on it.
     */
    CloseClickListener(BottomSheetActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onClick(View view);
}
