/*
 * Passes progress values from a ProgressTask to a native handler, keeping the SpeedCheckTask it
 * was created with in a final field.
 */
package rifle.useful.strip.universe;

import com.s.ma;

import com.s.s;


import rifle.useful.beyond.ProgressTask;

class CheckProgressListener implements ProgressTask.ProgressListener {

    final SpeedCheckTask task;

    static {
        s.O0000oO0(1747, CheckProgressListener.class);
        ma.O0000oO0_1747_20(CheckProgressListener.class);
    }

    CheckProgressListener(SpeedCheckTask task) {
        this.task = task;
    }

    @Override
    public native void o0OO(int progress);
}
