package gay.ground.price.college;

import android.view.ViewTreeObserver;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * While registered, onGlobalLayout fires on every layout pass of the view tree, not just the
 * first.
 */
class TabLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    static {
        NativeLoader.O0000oO0(492,TabLayoutListener.class);
        NativeClassHooks.O0000oO0_492_20(TabLayoutListener.class);
    }

    final TabStripView owner;

    TabLayoutListener(final TabStripView owner) {
        this.owner = owner;
    }

    @Override
    public native void onGlobalLayout();

}
