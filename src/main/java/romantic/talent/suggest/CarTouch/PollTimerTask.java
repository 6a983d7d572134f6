/*
 * A TimerTask bound to one AdPollingFragment. run() executes on the Timer's background thread, not
 * the main thread.
 */
package romantic.talent.suggest.CarTouch;

import com.s.ma;
import com.s.s;

import java.util.TimerTask;

class PollTimerTask extends TimerTask {
    final AdPollingFragment page;

    static {
        s.O0000oO0(1892, PollTimerTask.class);
        ma.O0000oO0_1892_20(PollTimerTask.class);
    }

    PollTimerTask(AdPollingFragment page) {
        this.page = page;
    }

    @Override
    public native void run();
}
