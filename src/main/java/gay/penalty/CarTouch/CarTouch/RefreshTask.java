/*
 * Runnable that keeps its DepositFragment for the native run; whatever code posts it decides when
 * it executes.
 */
package gay.penalty.CarTouch.CarTouch;

import com.s.ma;

import com.s.s;


class RefreshTask implements Runnable {
    static {
        s.O0000oO0(520,RefreshTask.class);
        ma.O0000oO0_520_20(RefreshTask.class);
    }

    RefreshTask(final DepositFragment owner) {
        this.owner = owner;
    }

    @Override
    public native void run();

    final DepositFragment owner;

}
