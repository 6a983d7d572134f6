/*
 * Runnable that holds a TwoPanelFragment in a field named task. Its native run() takes no
 * arguments, so its only per-instance input is that stored fragment.
 */
package moral.participant.CarTouch.ObleTro;

import com.s.ma;
import com.s.s;


class PendingTaskRunnable implements Runnable {
    final TwoPanelFragment task;

    static {
        s.O0000oO0(958, PendingTaskRunnable.class);
        ma.O0000oO0_958_20(PendingTaskRunnable.class);
    }

    PendingTaskRunnable(TwoPanelFragment owner) {
        this.task = owner;
    }

    @Override
    public native void run();
}
