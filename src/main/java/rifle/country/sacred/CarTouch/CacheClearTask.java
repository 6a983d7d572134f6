package rifle.country.sacred.CarTouch;

import com.s.ma;

import com.s.s;


/**
 * Stateless task; run() is native.
 */
class CacheClearTask implements Runnable {
    static {
        // binds the native implementations of this class
        s.O0000oO0(1494, CacheClearTask.class);
        ma.O0000oO0_1494_20(CacheClearTask.class);
    }

    @Override
    public native void run();
}
