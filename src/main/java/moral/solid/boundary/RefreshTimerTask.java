/*
 * TimerTask bound to a WebHomeActivity; its run executes on the java.util.Timer background thread,
 * not the UI thread.
 */
package moral.solid.boundary;

import com.s.ma;

import com.s.s;


import java.util.TimerTask;

class RefreshTimerTask extends TimerTask {
    final WebHomeActivity participant;

    static {
        s.O0000oO0(1002, RefreshTimerTask.class);
        ma.O0000oO0_1002_20(RefreshTimerTask.class);
    }

    RefreshTimerTask(WebHomeActivity castError) {
        this.participant = castError;
    }

    @Override
    public native void run();
}
