/*
 * A Runnable that keeps a PageChangeListener, so work can be queued to run later. When it runs, it
 * can still reach that listener and, through the listener's field, the activity.
 */
package feature.detail.tabs;

import com.s.ma;
import com.s.s;


class PageChangeTask implements Runnable {
    final PageChangeListener listener;

    // binds the native method implementations of this class
    static {
        s.O0000oO0(880, PageChangeTask.class);
        ma.O0000oO0_880_20(PageChangeTask.class);
    }

    PageChangeTask(PageChangeListener listener) {
        this.listener = listener;
    }


    @Override
    public native void run();
}
