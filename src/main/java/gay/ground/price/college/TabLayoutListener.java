/*
 * Global-layout callback tied to one TabStripView. The constructor only stores that owner, and the
 * reaction to each layout pass is the native onGlobalLayout.
 */
package gay.ground.price.college;

import com.s.ma;

import com.s.s;

import android.view.ViewTreeObserver;


class TabLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    static {
        s.O0000oO0(492,TabLayoutListener.class);
        ma.O0000oO0_492_20(TabLayoutListener.class);
    }

    final TabStripView owner;

    TabLayoutListener(final TabStripView owner) {
        this.owner = owner;
    }

    @Override
    public native void onGlobalLayout();

}
