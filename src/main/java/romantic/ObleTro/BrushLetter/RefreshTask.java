/*
 * A Runnable bound to one TabListFragment; run takes no arguments, so the fragment reference is
 * the only instance state it holds.
 */
package romantic.ObleTro.BrushLetter;

import com.s.ma;
import com.s.s;

class RefreshTask implements Runnable {
    final TabListFragment participant;

    // binds this class's native method implementations
    static {
        s.O0000oO0(1777, RefreshTask.class);
        ma.O0000oO0_1777_20(RefreshTask.class);
    }

    RefreshTask(TabListFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void run();
}
