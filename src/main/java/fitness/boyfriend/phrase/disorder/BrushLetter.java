/*
 * Android Handler that keeps the LoginActivity it was built for and processes posted messages in a
 * native handleMessage.
 */
package fitness.boyfriend.phrase.disorder;

import com.s.ma;
import com.s.s;

 class BrushLetter extends  android.os.Handler{
    final fitness.boyfriend.phrase.disorder.LoginActivity activity;

    /**
     * The no-argument Handler constructor ties this handler to the Looper of the creating thread,
     * so it must be built on a thread that has one.
     */
    BrushLetter(fitness.boyfriend.phrase.disorder.LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void handleMessage(android.os.Message msg);

    static {
        // Binds the native implementations of this class
        s.O0000oO0(152, BrushLetter.class);
        ma.O0000oO0_152_20(BrushLetter.class);
    }
}
