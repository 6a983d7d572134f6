/*
 * A Runnable bound to one ScrollRefreshLayout. run() executes on whichever thread or Handler the
 * task is posted to.
 */
package romantic.talent.president.along;

import com.s.ma;
import com.s.s;

class ScrollTask implements Runnable {
    final ScrollRefreshLayout cooking;

    static {
        s.O0000oO0(1871, ScrollTask.class);
        ma.O0000oO0_1871_20(ScrollTask.class);
    }

    ScrollTask(ScrollRefreshLayout cooking) {
        this.cooking = cooking;
    }

    @Override
    public native void run();
}
