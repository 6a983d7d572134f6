/*
 * TimerTask tied to a ButtonClickListener. When scheduled on a java.util.Timer, run executes on
 * that Timer's background thread, not the UI thread, and run is native.
 */
package mail.union.CarTouch.ObleTro;

import com.s.ma;
import com.s.s;


import java.util.TimerTask;

class RefreshTask extends TimerTask {

    final ButtonClickListener owner;

    // Binds the native implementations of this class.
    static {
        s.O0000oO0(858, RefreshTask.class);
        ma.O0000oO0_858_20(RefreshTask.class);
    }

    RefreshTask(ButtonClickListener owner) {
        this.owner = owner;
    }

    @Override
    public native void run();
}
