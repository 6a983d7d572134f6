/*
 * A TimerTask bound to one DepositFragment; java.util.Timer runs it on the timer's background
 * thread, not the UI thread, and a single instance can be scheduled only once.
 */
package intellectual.smart.WoundMale.ObleTro;

import com.s.ma;

import com.s.s;


import java.util.TimerTask;

class RefreshTimerTask extends TimerTask{
        final DepositFragment fragment;

        static {
            s.O0000oO0(684, RefreshTimerTask.class);
            ma.O0000oO0_684_20(RefreshTimerTask.class);
        }

        RefreshTimerTask(DepositFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public native void run();
    }
