/*
 * Bridges global layout events to a LayoutWatcher: the watcher's constructor registers an instance
 * on its decor view, and the native onGlobalLayout runs on each layout pass.
 */
package project.frequently.CarTouch;

import android.view.ViewTreeObserver;

import com.s.ma;
import com.s.s;

class WatcherLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final LayoutWatcher watcher;

    static {
        s.O0000oO0(1338, WatcherLayoutListener.class);
        ma.O0000oO0_1338_20(WatcherLayoutListener.class);
    }

    WatcherLayoutListener(LayoutWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public native void onGlobalLayout();
}
