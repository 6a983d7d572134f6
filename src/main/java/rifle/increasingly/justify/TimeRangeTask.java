/*
 * Runnable that holds one TimeRangeActivity and does its work in a native run method.
 */
package rifle.increasingly.justify;

import com.s.ma;

import com.s.s;


class TimeRangeTask implements Runnable {

     @Override
     public native void run();

    final TimeRangeActivity participant;

     TimeRangeTask(TimeRangeActivity participant) {
        this.participant = participant;
    }

    static {
        s.O0000oO0(1533, TimeRangeTask.class);
        ma.O0000oO0_1533_20(TimeRangeTask.class);
    }


}
