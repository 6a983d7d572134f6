/*
 * Watches layout passes of an activity's window. The constructor stores the window's decor view
 * and registers a WatcherLayoutListener that holds this watcher on the view's ViewTreeObserver, so
 * each global layout pass of that tree reaches the listener. Listener reports a height through two
 * callbacks.
 */
package project.frequently.CarTouch;

import android.app.Activity;
import android.view.View;

import com.s.ma;
import com.s.s;

public class LayoutWatcher {
    public int lastHeight;
    public Listener listener;
    public View decorView;

    static {
        s.O0000oO0(1339, LayoutWatcher.class);
        ma.O0000oO0_1339_30(LayoutWatcher.class);
    }

    public LayoutWatcher(Activity context) {
        (decorView = context.getWindow().getDecorView()).getViewTreeObserver()
                .addOnGlobalLayoutListener(new WatcherLayoutListener(this));
    }

    public static native void o000oOO0(Activity activity, Listener listener);

    private native void o000oOO0(Listener listener);

    public interface Listener {
        void onPageChanged(int height);

        void onPageSelected(int height);
    }
}
