/*
 * Runnable whose only per-instance state is the TwoPanelFragment held in callback. Because run()
 * takes no arguments, that fragment is its only per-instance input.
 */
package moral.participant.CarTouch.ObleTro;

import com.s.ma;
import com.s.s;


class ResultCallbackRunnable implements Runnable {
    final TwoPanelFragment callback;

    static {
        s.O0000oO0(946, ResultCallbackRunnable.class);
        ma.O0000oO0_946_20(ResultCallbackRunnable.class);
    }

    ResultCallbackRunnable(TwoPanelFragment callback) {
        this.callback = callback;
    }

    @Override
    public native void run();
}
