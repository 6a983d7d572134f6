package gay.ground.price.college;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * One instance per tab; the index is fixed at construction and does not follow later reordering of
 * tabs.
 */
class TabClickListener implements View.OnClickListener {

    static {
        NativeLoader.O0000oO0(493,TabClickListener.class);
        NativeClassHooks.O0000oO0_493_20(TabClickListener.class);
    }

    TabClickListener(final TabStripView owner, final int tabIndex) {
        this.owner = owner;
        this.tabIndex = tabIndex;
    }

    @Override
    public native void onClick(final View v);

    final TabStripView owner;
    final int tabIndex;

}
