/*
 * A Runnable holding one final DepositFragment reference, with a native run; it runs on whatever
 * thread executes it, and Android views may only be touched from the UI thread.
 */
package intellectual.smart.WoundMale.ObleTro;

import com.s.ma;

import com.s.s;


class UiRefreshRunnable implements Runnable {
        final DepositFragment fragment;

        static {
            s.O0000oO0(685, UiRefreshRunnable.class);
            ma.O0000oO0_685_20(UiRefreshRunnable.class);
        }

        UiRefreshRunnable(DepositFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public native void run();
    }
