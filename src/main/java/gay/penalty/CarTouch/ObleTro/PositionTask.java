/*
 * A Runnable that captures a FeedbackActivity and an int position at construction, so the position
 * can be handed to the activity later, for example after posting to a handler.
 */
package gay.penalty.CarTouch.ObleTro;

import com.s.ma;
import com.s.s;

class PositionTask implements Runnable {
    final FeedbackActivity activity;
    final int position;

    // Registers this class with the native runtime
    static {
        s.O0000oO0(511, PositionTask.class);
        ma.O0000oO0_511_20(PositionTask.class);
    }

    PositionTask(FeedbackActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public native void run();
}
