/*
 * A Runnable holding one final DepositFragment reference, with a native run, built in the same way
 * as UiRefreshRunnable and PostRunnable; its fragment link cannot change after construction.
 */
package intellectual.smart.WoundMale.ObleTro;

import com.s.ma;

import com.s.s;


class UiUpdateRunnable implements Runnable {
        final DepositFragment fragment;

        static {
            s.O0000oO0(686, UiUpdateRunnable.class);
            ma.O0000oO0_686_20(UiUpdateRunnable.class);
        }

        UiUpdateRunnable(DepositFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public native void run();
    }
