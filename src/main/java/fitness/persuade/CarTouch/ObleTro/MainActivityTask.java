/*
 * A Runnable holding a MainActivity reference fixed at construction, with a run body implemented
 * natively.
 */
package fitness.persuade.CarTouch.ObleTro;

import com.s.ma;
import com.s.s;

class MainActivityTask implements Runnable {
    final MainActivity activity;

    static {
        // binds the native implementations of this class
        s.O0000oO0(301, MainActivityTask.class);
        ma.O0000oO0_301_20(MainActivityTask.class);
    }

    MainActivityTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public native void run();
}
