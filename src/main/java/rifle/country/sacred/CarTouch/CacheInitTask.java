package rifle.country.sacred.CarTouch;

import com.s.ma;

import com.s.s;


/**
 * Has no state; all work is in native run().
 */
class CacheInitTask implements Runnable {
    static {
        // binds the native implementations of this class
        s.O0000oO0(1493, CacheInitTask.class);
        ma.O0000oO0_1493_20(CacheInitTask.class);
    }

    @Override
    public native void run();
}
