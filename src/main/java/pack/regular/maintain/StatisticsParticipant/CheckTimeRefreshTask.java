/*
 * Runnable that holds one CheckTimeFragment for its native run method; the code that posts or runs
 * it decides the thread and the timing.
 */
package pack.regular.maintain.StatisticsParticipant;

import com.s.ma;

import com.s.s;


class CheckTimeRefreshTask implements Runnable {

    static {
        s.O0000oO0(1197, CheckTimeRefreshTask.class);
        ma.O0000oO0_1197_20(CheckTimeRefreshTask.class);
    }

    final CheckTimeFragment fragment;

    @Override
    public native void run();

    CheckTimeRefreshTask(CheckTimeFragment mCheckTimeFragment) {
        this.fragment = mCheckTimeFragment;
    }
}
