package rifle.WoundMale.ObleTro;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Routes view clicks back to the owning feed fragment.
 */
class FeedClickListener implements View.OnClickListener {
    final FeedFragment fragment;

    static {
        // binds the native implementations of this class
        NativeLoader.O0000oO0(1562, FeedClickListener.class);
        NativeClassHooks.O0000oO0_1562_20(FeedClickListener.class);
    }

    FeedClickListener(FeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void onClick(View v);
}
