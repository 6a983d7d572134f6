package fitness.boyfriend.chef.WoundMale;

import com.s.ma;

import com.s.s;

/**
 * Runnable that keeps a strong reference to the activity for as long as it is queued, for example
 * on mHandler.
 */
class ThenThin implements Runnable {
    // binds the native implementations of this class's methods
    static {
        s.O0000oO0(126,ThenThin.class);ma.O0000oO0_126_20(ThenThin.class);
    }

    /**
     * Final and set only by the constructor, so run() always sees the activity it was created
     * with.
     */
    final ObleTro_2 activity;

    ThenThin(ObleTro_2 activity) {
        this.activity = activity;
    }

    @Override
    public native void run();
}
