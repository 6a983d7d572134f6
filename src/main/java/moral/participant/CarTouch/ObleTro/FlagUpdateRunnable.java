/*
 * Runnable that captures a fragment and a boolean, both fixed when it is constructed. A later
 * run() therefore sees the flag as it was at creation, whatever the fragment's fields hold by
 * then.
 */
package moral.participant.CarTouch.ObleTro;

import com.s.ma;
import com.s.s;


class FlagUpdateRunnable implements Runnable {
    final TwoPanelFragment owner;
    final boolean flag;

    static {
        s.O0000oO0(948, FlagUpdateRunnable.class);
        ma.O0000oO0_948_20(FlagUpdateRunnable.class);
    }

    FlagUpdateRunnable(TwoPanelFragment owner, boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public native void run();
}
